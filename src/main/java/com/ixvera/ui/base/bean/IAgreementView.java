package com.ixvera.ui.base.bean;

/**
 * Receiver of an agreement loaded by TreatyPresenter.
 */
public interface IAgreementView {

    void agreementCallBack(TreatyBean data);
}
