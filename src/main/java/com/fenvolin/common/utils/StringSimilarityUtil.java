/*
 * Scores how alike two strings are by the Jaccard index of their distinct characters, which
 * ignores order and repeats, and counts them as similar at 0.7 or above.
 */
package com.fenvolin.common.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 简单地讲，Jaccard相似度就是两个集合的交集和并集的比例
 */
public class StringSimilarityUtil {

    private static final String TAG = "StringSimilarityUtil";

    public static double calculateJaccardSimilarity(String str1, String str2) {
        // 将字符串转换为字符集合
        Set<Character> set1 = new HashSet<>();
        Set<Character> set2 = new HashSet<>();
        for (char c : str1.toCharArray()) {
            set1.add(c);
        }
        for (char c : str2.toCharArray()) {
            set2.add(c);
        }

        // 计算交集和并集
        Set<Character> intersection = new HashSet<>(set1);
        intersection.retainAll(set2);

        Set<Character> union = new HashSet<>(set1);
        union.addAll(set2);

        // 计算相似度
        int intersectionSize = intersection.size();
        int unionSize = union.size();
        // Example: "abc" and "abd" share {a, b} out of a union of four characters, so 2 / 4 = 0.5.
        // Two empty strings give 0 / 0, which is NaN.
        return (double) intersectionSize / unionSize;
    }

    public static boolean isSimilarStr(String str1, String str2){
        double similarity = calculateJaccardSimilarity(str1, str2);
        new StringBuilder().append("similarity: ").append(similarity);
        // NaN compares false here, so two empty strings are never called similar.
        return similarity >= 0.7;
    }
}
