package com.app.productive

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout inflates through its binding, so each view that a binding looks up is there with its type. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Views that read theme attributes fail to inflate under the bare application context, so
        // the app theme is wrapped in.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Bindings are found as compiled classes on the test classpath; if the package is not a
        // plain folder there, getResource gives null and the !! throws.
        val folder = File(javaClass.classLoader!!.getResource("com/app/productive/databinding")!!.toURI())
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The fixed count keeps an empty or partial scan from passing silently; adding or removing
        // a layout means updating it.
        assertEquals(91, bindings.size)
        for (name in bindings) {
            // bind() throws when a view that the binding looks up is missing
            Class.forName("com.app.productive.databinding.$name")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(context), FrameLayout(context), false)
        }
    }
}
