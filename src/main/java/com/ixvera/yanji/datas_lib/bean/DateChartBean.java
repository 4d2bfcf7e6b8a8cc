/*
 * Carries chart data: x-axis labels in x, a y range as max and min in YData, XYModer points for
 * the chart widget, plus count and surplus as strings.
 */
package com.ixvera.yanji.datas_lib.bean;

import com.ixvera.ui.base.widget.chart.XYModer;

import java.io.Serializable;
import java.util.List;

public class DateChartBean {

    public YData y;
    public List<String> x;
    public List<XYModer> list;

    public static class YData implements Serializable {

        public int max;
        public int min;
    }

    public String count;
    public String surplus;
}
