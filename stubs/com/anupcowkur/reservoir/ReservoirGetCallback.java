// Stand-in for the Reservoir library's com.anupcowkur.reservoir.ReservoirGetCallback, written for
// this project: the library can't be had here. Called on the main thread by Reservoir.getAsync.
package com.anupcowkur.reservoir;

public interface ReservoirGetCallback<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
