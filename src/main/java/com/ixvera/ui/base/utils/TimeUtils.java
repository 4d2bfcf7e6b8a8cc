/*
 * Static helpers that turn numbers, second counts, epoch timestamps and HH:mm strings into display
 * text, mostly with Chinese unit characters. Each method stands alone and none calls another.
 * Pattern-based methods build a fresh SimpleDateFormat per call and use the default time zone.
 * getDaXie writes into the shared static array before reading it back.
 */
package com.ixvera.ui.base.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {


    /**
     * Indexed by a digit's place counted from the right, so input longer than nine digits runs
     * past the end of this array.
     */
    private static String[] units = {"", "十", "百", "千", "万",
            "十", "百", "千", "亿"};
    private static String[] nums = {"零", "一", "二", "三", "四", "五",
            "六", "七", "八", "九", "十"};

    private static String[] result;

    //将一个数字转换为大写
    public static String getDaXie(String number) {
        String str = "";
        // Split the input into one-character strings, so any non-digit character fails in
        // Integer.parseInt below.
        result = new String[number.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = String.valueOf(number.charAt(i));
        }
        for (int i = 0; i < result.length; i++) {
            if (!result[i].equals("0")) {
                int indexfUnits = result.length - i - 1;
                str += nums[Integer.parseInt(result[i])];
                str += units[indexfUnits];
            } else {
                if (i != result.length - 1 && !result[i + 1].equals("0")) {
                    str += nums[0];
                }
            }
        }
        return str;
    }

    /**
     * Hour and minute are each padded to two digits when below 10. For example, 3725 gives hour 1
     * and minute 2, which is "01时02分". Hours of 100 or more print in full, and leftover seconds
     * are dropped.
     */
    public static String formatSecondDateTime(int secs) {
        // Zero or negative input returns an unpadded result, unlike positive input.
        if (secs <= 0) {
            return "0时0分";
        }
        int hour = secs / 3600;
        int minute = (secs % 3600) / 60;
        int second = secs % 60;
        if (minute < 10 && hour < 10) {
            return "0" + hour + "时" + "0" + minute + "分";
        }
        if (minute < 10) {
            return hour + "时" + "0" + minute + "分";
        }
        if (hour < 10) {
            return "0" + hour + "时" + minute + "分";
        }
        return hour + "时" + minute + "分";

    }

    /**
     * Same padding as formatSecondDateTime, joined with a colon, so 3725 gives "01:02".
     */
    public static String formatTimeHourMM(int secs) {
        if (secs <= 0) {
            return "00:00";
        }
        int hour = secs / 3600;
        int minute = (secs % 3600) / 60;
        int second = secs % 60;
        if (minute < 10 && hour < 10) {
            return "0" + hour + ":" + "0" + minute;
        }
        if (minute < 10) {
            return hour + ":" + "0" + minute;
        }
        if (hour < 10) {
            return "0" + hour + ":" + minute;
        }
        return hour + ":" + minute ;

    }

    /**
     * Only whole hours are returned, so 3725 gives "1".
     */
    public static String formatSecondDateTimeHour(int secs) {
        if (secs <= 0) {
            return "0";
        }
        int hour = secs / 3600;
        int minute = (secs % 3600) / 60;
        int second = secs % 60;

        return hour + "";

    }


    /**
     * Only the minutes within the current hour are returned, so 3725 gives "2".
     */
    public static String formatSecondDateTimeMM(int secs) {
        if (secs <= 0) {
            return "0";
        }
        int hour = secs / 3600;
        int minute = (secs % 3600) / 60;
        int second = secs % 60;

        return minute + "";

    }

    /**
     * 在 HH:mm 格式的时间上加上指定的分钟数
     */
    public static String getTimeAdd(String time, int minute) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  //24小时制  改成hh就是12小时
        Date afterD = null;
        try {
            // If the text cannot be parsed, afterD stays null, and the format call below throws
            // NullPointerException after the stack trace is printed.
            Date d1 = sdf.parse(time);
            long after = d1.getTime() + (minute * 60 * 1000);   //从开始时间算起
            afterD = new Date(after);
            afterD.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only hour and minute are formatted, so the result wraps at midnight: "23:50" plus 20
        // gives "00:10".
        String after = sdf.format(afterD.getTime());
        return after;
    }

    /**
     * 在 HH:mm 格式的时间上减去指定的分钟数
     */
    public static String getTimeCut(String time, int minute) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  //24小时制  改成hh就是12小时
        Date afterD = null;
        try {
            Date d1 = sdf.parse(time);
            // 这里minute可正、可负
            long after = d1.getTime() - (minute * 60 * 1000);   //从开始时间算起
            afterD = new Date(after);
            afterD.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String after = sdf.format(afterD.getTime());
        return after;
    }


    /**
     * 根据获得的时间戳 返回时间(00:00)
     */
    public static String Hourmin(String str) {
        if (str.equals("0")) {
            return "00:00";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long times = (Long.valueOf(str)).longValue();
        int a = Integer.parseInt(str);
        // Multiplying by 1000L widens to long before converting to milliseconds, so the
        // multiplication cannot overflow.
        return sdf.format(new Date(a * 1000L));

    }

    /**
     * 根据获得的时间戳 返回时间(yyyy年MM月)
     */
    public static String YearMon(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        long times = (Long.valueOf(str)).longValue();
        int a = Integer.parseInt(str);
        return sdf.format(new Date(a * 1000L));

    }

    /**
     * 根据获得的时间戳 返回时间(MM月dd日)
     */
    public static String MonthDay(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        long times = (Long.valueOf(str)).longValue();
        int a = Integer.parseInt(str);
        return sdf.format(new Date(a * 1000L));

    }


    /**
     * 获取当前13位时间戳
     */
    public static String getTime13() {

        long timeStamp = System.currentTimeMillis();  //获取当前时间戳
        return String.valueOf(timeStamp);

    }

    /**
     * 获取当前10位时间戳
     */
    public static String getTime() {

        // Epoch milliseconds divided by 1000, truncated to whole seconds.
        long timeStamp = System.currentTimeMillis() / 1000;  //获取当前时间戳
        return String.valueOf(timeStamp);

    }

    /**
     * 获取当前日期   yyyy-MM-dd
     */
    public static String stamptoStringDate() {

        // The pattern ends with a space, so the returned string has a trailing space.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
        String sd = sdf.format(new Date()); // 当前日期转换为字符串
        return sd;

    }

    /**
     * 根据获得的时间戳 返回时间(yyyy-MM-dd HH:mm)
     */
    public static String YMDHMS(String str) {
        if (str.equals("0")) {
            return "0";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long times = (Long.valueOf(str)).longValue();
        int a = Integer.parseInt(str);
        return sdf.format(new Date(a * 1000L));

    }

    //返回两个时间之间相差的时分(不含天数)
    public static String getDataFill(String datel, String datell) {
        String result = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date data1 = df.parse(datel);
            Date data2 = df.parse(datell);
            long diff = data1.getTime() - data2.getTime(); // 求时间差(核心)
            long days = diff / (1000 * 60 * 60 * 24); // 换算成“天”
            diff = diff - days * (1000 * 60 * 60 * 24); // 换算后减去“天”
            long hours = diff / (1000 * 60 * 60);
            diff -= hours * 1000 * 60 * 60;
            long minutes = diff / (1000 * 60); // 分钟差
            result = hours + "时" + minutes + "分";
            return result;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Maps 0 to 6 to weekday characters, with both 0 and 7 giving 日. Any other value returns "".
     */
    public static String getPosition(int positon) {
        String position = "";
        switch (positon) {
            case 0:
                position = "日";
                break;
            case 1:
                position = "一";
                break;
            case 2:
                position = "二";
                break;
            case 3:
                position = "三";
                break;
            case 4:
                position = "四";
                break;
            case 5:
                position = "五";
                break;
            case 6:
                position = "六";
                break;
            case 7:
                position = "日";
                break;
        }
        return position;
    }
}
