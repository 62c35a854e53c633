package com.melnovio.cherohealth.consumer.views.ecgsleep;

/**
 * 数学工具
 * Float comparison for chart values, which come out of range arithmetic and may be off in the
 * last bits (e.g. a label computed as 0.99999994 for 1).
 */
public class CrMathUtils {

    /**
     * Values closer together than this count as equal.
     */
    public static final float EPSILON = 1e-5f;

    private CrMathUtils() {
    }

    /**
     * 浮点数是否相等
     * @param a 第一个值
     * @param b 第二个值
     * @return 两值之差小于 EPSILON 时为 true
     */
    public static boolean floatEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
