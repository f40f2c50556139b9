package com.melvetia.abena.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melvetia.abena.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TypeWriterTest {

    @Test
    public void revealsTheAppNameOneCharacterPerTick() {
        Context context = RuntimeEnvironment.getApplication();
        TypeWriter writer = new TypeWriter(context, null);
        writer.setCharacterDelay(100);
        String name = context.getString(R.string.app_name);
        writer.typeOut(name);
        assertEquals("", writer.getText().toString());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(name.substring(0, 2), writer.getText().toString());
        ShadowLooper.idleMainLooper(100L * name.length(), TimeUnit.MILLISECONDS);
        assertEquals(name, writer.getText().toString());
    }
}
