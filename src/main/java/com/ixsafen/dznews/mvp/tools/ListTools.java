/*
 * Set-style operations on lists. Each returns a new ArrayList and leaves both inputs unmodified,
 * and a null input yields an empty list. Membership uses equals, and results follow listA's order.
 */
package com.ixsafen.dznews.mvp.tools;

import java.util.ArrayList;
import java.util.List;

public class ListTools {
    //交集
    public static <T> List<T> listIntersection(List<T> listA, List<T> listB) {
        List<T> resultList;
        if (listA != null && listB != null) {
            resultList = new ArrayList<>(listA);
            List<T> listCopyB = new ArrayList<>(listB);
            for (T item : resultList) {
                if (listB.contains(item)) {
                    try {
                        // Swaps each matching element for listB's equal instance, so the
                        // intersection holds B's objects. set does not change the list size, so
                        // the for-each loop keeps running.
                        resultList.set(resultList.indexOf(item), listCopyB.get(listCopyB.indexOf(item)));
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
            }
            resultList.retainAll(listCopyB);
        } else {
            resultList = new ArrayList<>();
        }
        return resultList;
    }
    //并集
    public static <T> List<T> listUnion(List<T> listA, List<T> listB) {
        List<T> resultList;
        if (listA != null && listB != null) {
            resultList = new ArrayList<>(listA);
            List<T> listCopyB = new ArrayList<>(listB);
            // Drops from the B copy everything equal to an element of A. A=[1,2] and B=[2,3,3]
            // give [1,2,3,3].
            listCopyB.removeAll(resultList);
            resultList.addAll(listCopyB);
        } else {
            resultList = new ArrayList<>();
        }
        return resultList;
    }
    //差集
    public static <T> List<T> listDifferenceSet(List<T> listA, List<T> listB) {
        List<T> resultList;
        if (listA != null && listB != null) {
            resultList = new ArrayList<>(listA);
            List<T> listCopyB = new ArrayList<>(listB);
            // Removes every occurrence: A=[1,2,2,3] and B=[2] give [1,3].
            resultList.removeAll(listCopyB);
        } else {
            resultList = new ArrayList<>();
        }
        return resultList;
    }
}
