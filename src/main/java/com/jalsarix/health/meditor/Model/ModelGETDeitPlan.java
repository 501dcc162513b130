/*
 * Wraps a diet plan response: Gson reads an integer success value, decodes the items object into
 * ModelPatientDetails, and decodes diet_food into ModelDietFoodsAndPlan.
 */
package com.jalsarix.health.meditor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelGETDeitPlan implements Serializable {

/**
 * success is an Integer, not an int, so it is null when the key is absent; unboxing it to int then
 * throws a NullPointerException.
 */
@Expose
@SerializedName("success")
private Integer success;
@Expose
@SerializedName("items")
private ModelPatientDetails items;
@Expose
@SerializedName("diet_food")
private ModelDietFoodsAndPlan dietFood;

public Integer getSuccess() {
return success;
}

public void setSuccess(Integer success) {
this.success = success;
}

public ModelPatientDetails getItems() {
return items;
}

public void setItems(ModelPatientDetails items) {
this.items = items;
}

public ModelDietFoodsAndPlan getDietFood() {
return dietFood;
}

public void setDietFood(ModelDietFoodsAndPlan dietFood) {
this.dietFood = dietFood;
}

}
