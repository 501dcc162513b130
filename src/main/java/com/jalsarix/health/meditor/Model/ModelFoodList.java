/*
 * Holds one food entry as id, name, quantity and calorie text. Values are set once through the
 * constructor and read through getters, since there are no setters. It carries no Gson
 * annotations, so any JSON use relies on the field names.
 */
package com.jalsarix.health.meditor.Model;

import java.io.Serializable;

public class ModelFoodList implements Serializable {
    private String foodId,foodName,foodQuantity,foodCal;

    public ModelFoodList(String foodId, String foodName, String foodQuantity, String foodCal) {
        this.foodId = foodId;
        this.foodName = foodName;
        this.foodQuantity = foodQuantity;
        this.foodCal = foodCal;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodQuantity() {
        return foodQuantity;
    }

    public String getFoodCal() {
        return foodCal;
    }
}
