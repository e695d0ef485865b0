package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * A question type a department question can take: its label (DataKey) and id (DataValue).
 */
public class DepQuizTypeData {

    private String DataKey;
    private String DataValue;

    public String getDataKey() {
        return DataKey;
    }

    public String getDataValue() {
        return DataValue;
    }
}
