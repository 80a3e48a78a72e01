/*
 * Holds one age value, which may be null.
 */
package com.lanrolin.app.model;

public final class AgeModel {
    private final String value;

    public AgeModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
