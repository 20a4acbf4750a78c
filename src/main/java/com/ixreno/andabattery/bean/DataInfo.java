/*
 * Holds the latest battery readings as strings, almost all in static fields, so every screen reads
 * one shared set of values; only Time_t and the Rtc_ fields belong to each instance. Constructing
 * any instance resets every static field and both arrays to their defaults, which wipes readings
 * already stored. Voltage16Activity parses Vcell and pEng as hexadecimal, so those fields hold hex
 * text.
 */
package com.ixreno.andabattery.bean;

public class DataInfo {
    public static String heating; //加热状态
    public static String closeFinish;//是否闭合完成
    public static String study_state; //是否在学习FULL  1开始 0结束
    public static String cycleNum;//循环次数
    public static String batteryNum;
    public static String Disconnect;//是否存在电池断开
    public String Time_t = "0";
    public String Rtc_Year = "0";//实时时钟 Year
    public String Rtc_Month = "0";//月
    public String Rtc_Date = "0";//日
    public String Rtc_Weekday = "0";//周
    public String Rtc_Hours = "0";//时
    public String Rtc_Minutes = "0";//分
    public String Rtc_Seconds = "0";//秒
    public static String EnergyDesign;//设计容量
    public static String VoltSum;//总电压
    public static String CurrC;//充电电流
    public static String CurrD;//放电电流
    public static String WorkState;//工作状态
    public static String Vstate;//电压状态
    public static String Cstate;//电流状态
    public static String Tstate;//温感状态
    public static String Fetstate;//MOS状态
    public static String Alarm;//告警状态
    public static String tempNum;//温感个数
    /**
     * 平衡状态
     */
    public static String[] BlanceState = new String[2];
    public static String DchgNum;//放电次数
    public static String ChgNum;//充电次数

    /**
     * 每次创建时把共享的静态数据重置为初始值
     */
    public DataInfo() {
        heating = "0";
        closeFinish = "";
        study_state = "0";
        cycleNum = "0";
        batteryNum = "0";
        Disconnect = "0";
        EnergyDesign = "0";
        VoltSum = "0";
        CurrC = "";
        CurrD = "0000";
        WorkState = "0";
        Vstate = "0";
        Cstate = "0";
        Tstate = "0";
        Fetstate = "0";
        Alarm = "0";
        tempNum = "0";
        BlanceState[0] = "0";
        BlanceState[1] = "0";
        DchgNum = "0";
        ChgNum = "0";
        pEng = "0";
        PwmHZ = "0";
        RepairCells = "0";
        // The loop bounds 16 and 8 match the lengths of Vcell and Temperature. Both arrays are
        // allocated by their static initialisers before any constructor runs, so every write here
        // stays in range.
        for (int i = 0; i < 16; i++) {
            Vcell[i] = "0";
        }
        for (int i = 0; i < 8; i++) {
            Temperature[i] = "0";
        }
    }
    public static String pEng;//当前电量
    public static String PwmHZ;//PWM频率
    public static String RepairCells;//补电后单体个数
    /**
     * Entries stay null until a DataInfo is constructed or filled; Voltage16Activity parses each
     * one as hex thousandths of a volt.
     */
    public static String[] Vcell = new String[16];
    public static String[] Temperature = new String[8];
}
