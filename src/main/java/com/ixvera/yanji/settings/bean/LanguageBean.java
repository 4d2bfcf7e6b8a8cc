/*
 * A language row: its display name, its local value, and a selection flag that LanguageLikeAdapter
 * sets.
 */
package com.ixvera.yanji.settings.bean;

public class LanguageBean {
    public String name;
    public String local;
    public boolean isSelect;
}
