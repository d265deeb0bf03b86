package com.gardenor.core.recycler.models;

/**
 * One item of an EasyRecyclerContainerView list, as handed to its cell view types and view
 * models.
 */
public class DataContainer {

    private final Object mData;

    public DataContainer(Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
