package com.valtatix.smartpinstation;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<c_2> a() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return result;
    }
}
