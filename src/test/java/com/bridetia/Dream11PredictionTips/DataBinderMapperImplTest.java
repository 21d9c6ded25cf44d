/*
 * Checks that the app's generated data-binding mapper collects exactly one dependency, the mapper
 * from the data-binding base-adapters library.
 */
package com.bridetia.Dream11PredictionTips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBinderMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void dependsOnTheBaseAdaptersMapper() {
        // collectDependencies is called on a new instance, so no activity or binding setup is
        // needed.
        List<DataBinderMapper> dependencies = new DataBinderMapperImpl().collectDependencies();
        assertEquals(1, dependencies.size());
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
