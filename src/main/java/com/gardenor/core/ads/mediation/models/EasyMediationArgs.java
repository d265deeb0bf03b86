/*
 * Holds an ordered list of per-network ad argument objects that mediation code reads by index or
 * by iteration in insertion order. getArgsList returns the same list the iterator reads, so
 * changes made through it are seen everywhere.
 */
package com.gardenor.core.ads.mediation.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class EasyMediationArgs implements Iterable<EasyBaseArgs> {

    protected ArrayList<EasyBaseArgs> mArgsList = new ArrayList<>();

    public EasyMediationArgs(EasyBaseArgs... args) {
        mArgsList.addAll(Arrays.asList(args));
    }

    public EasyBaseArgs getArgsAt(int index) {
        return mArgsList.get(index);
    }

    public void addArgs(EasyBaseArgs args) {
        mArgsList.add(args);
    }

    public int getMediationSize() {
        return mArgsList.size();
    }

    public ArrayList<EasyBaseArgs> getArgsList() {
        return mArgsList;
    }

    @Override
    public Iterator<EasyBaseArgs> iterator() {
        return mArgsList.iterator();
    }
}
