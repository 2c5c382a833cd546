package app.util;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese lunar date of a day: its sexagenary year name and its month and day, in Chinese.
 * Computed by the platform's ICU Chinese calendar (API 24 and up).
 */
public class LunarCalendar {
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    // year of the 60-year cycle (1 = 甲子), month 1-12, day 1-30
    public final int cycleYear;
    public final int month;
    public final int day;
    public final boolean leapMonth;

    public LunarCalendar(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        cycleYear = chinese.get(ChineseCalendar.YEAR);
        month = chinese.get(ChineseCalendar.MONTH) + 1;
        day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        leapMonth = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    // e.g. 庚子
    public String getYearName() {
        return STEMS[(cycleYear - 1) % 10] + BRANCHES[(cycleYear - 1) % 12];
    }

    // e.g. 正月初一, 闰四月廿三
    @Override
    public String toString() {
        String dayName;
        if (day <= 10) {
            dayName = "初" + DIGITS[day - 1];
        } else if (day < 20) {
            dayName = "十" + DIGITS[day - 11];
        } else if (day == 20) {
            dayName = "二十";
        } else if (day < 30) {
            dayName = "廿" + DIGITS[day - 21];
        } else {
            dayName = "三十";
        }
        return (leapMonth ? "闰" : "") + MONTHS[month - 1] + "月" + dayName;
    }
}
