/*
 * Holds the game's tuning and billing tables in one shared instance, created the first time it is
 * asked for. SHOW_POS and desTime are static, so writes from AndroidLauncher are visible to every
 * reader. The other tables are per instance and are meant to be reached through getInstance().
 * User ID, operator id and the billing switch are plain mutable settings with getters and setters.
 */
package com.telteren.bubble.android;

/**
 * 可配置参数，方便读取。<br/>
 * 通过此config switch计费点<br/>
 * 如果某个支付点在游戏中没有，请填-1.
 * */
public class ConfigParameter {

    /**
     * Public and writable, so code can replace the shared instance without going through
     * getInstance.
     */
    public static ConfigParameter configParam;

    public static int[] SHOW_POS = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

    /**
     * 活性参数
     */
    public static long desTime = 1429070400;

    /**
     * 计费点
     */
    public final int[][] payConstant = new int[][] { { 5, 10, 5, 760 }, { 2 }, { 3 }, { 5 }, { 960 }, { 5 },
            { 5, 5, 200, 5 }, { 5, 5, 500 }, { -2 }, { 800 }, { 2 }, { -1 }, { -1 }, { -1 }, { -1 } };

    /**
     * 计费点 编号需要跟配置的编号相同。<br/>
     * 无计费点为-1 购买不可用为-2 <br/>
     * payType方便记录计费点。                                                                           <br/>
     */
    public final int[][] payType = new int[][] { { 0, 2, 4, 3 }, // 0 礼包
            { 1 }, // 1 彩虹
            { 0 }, // 2 钢球
            { 5 }, // 3 体力
            { 3 }, // 4 金币
            { 0 }, // 5 复活
            { 0, 4, 3, 5 },
            { 0, 4, 3 },
            { -2 }, // 8 通关礼包
            { 3 },
            { 4 }, // 10 炸弹
            { -1 },
            { -1 },
            { -1 },
            { -1 },
    };

    /**
     * 强化，属性值的强化提升 所需的次数：[类型][0,1,2]
     */
    public float[][] stengthValue = new float[][] { { 40, 40, 40 }, // 时间冰
            { 20, 20, 20 }, // 漩涡
            { 1, 0.6f, 0.4f }, // 金币面值
            { 5, 5, 5 }, // 彩虹推动
            { 1, 1, 1 }, // 加时
    };

    /**
     * 第一级强化 每个消耗的金额 第二三级强化能通过第一级强化 读取此数值。若为第一级强化时请读取第二个下标为0的数组
     * 此项目则不是枚举需要一一对应的。需按照游戏中的强化的编号一一对应，从上到下 [时间冰][第一级强化所需点][个数]<br/>
     */
    public int[][] strengthPrice = new int[][] { { 1000, 3500, -1 }, { 1600, 3800, -1 }, { 1200, 3600, -1 },
            { 880, 2800, 5000 }, { 800, 2500, 4800 } };

    /**
     * 初始转盘每次加多少算法 此处可调整值
     */
    public int spinInitValue = 100;
    /**
     * Kept separately from spinInitValue, and both can be tuned independently.
     */
    public int spinAddValue = 100;

    /**
     * 接入游戏时赠送的道具 金额
     */
    public int[] enterGameToolPrice = new int[] { 50, 400, 600, 720 };

    /**
     * 进入游戏时赠送道具 数量
     */
    public int[] enterGameToolNum = new int[] { 1, 3, 3, 3 };

    /**
     * 转盘的获得 0 道具 1 机会 2 彩蛋 3 次数 4 彩币 5 机会 若此处有变动 逻辑上需同步配置
     */
    public final int[] SPIN_PROBABILITY = new int[] { 200, // 0.道具
            200, // 1.机会
            200, // 2.彩蛋
            0, // 3.次数，现在转盘没有的次数
            200, // 4.彩币
            200, // 5.机会
    };

    /**
     * 概率和值，越大概率越小
     */
    public final int[][] winGiftGoldPro = new int[][] { { 10, 825 }, { 40, 100 }, { 80, 50 }, { 120, 20 },
            { 200, 5 }, { 500, 0 }, { 600, 0 }, { 800, 0 }, { 1250, 0 } };

    /**
     * 十个彩蛋时间步进 第1行为秒数，第2行为 步进的分数
     */
    public final int[][] timeStepScore = new int[][] { { 2, 50 }, { 2, 100 } };

    /**
     * 使用道具提示的次数
     */
    public int useItemTipCount = 3;

    /**
     * 用户信息
     */
    private String userID = "000000000";

    /**
     * Stays 0 until setOperatorId is called.
     */
    private int operatorId = 0;

    /**
     * 计费点的开关，1-开启，使用计费点发送 0-关闭，直接加分加道具
     */
    private int switchFlag = 1;

    public ConfigParameter() {
    }

    /**
     * Created on the first call; later calls return that same object unless configParam is
     * reassigned.
     */
    public static ConfigParameter getInstance() {
        if (null == configParam) {
            configParam = new ConfigParameter();
        }
        return configParam;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

}
