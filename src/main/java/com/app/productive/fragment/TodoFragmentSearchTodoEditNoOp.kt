/*
 * Zero-argument callback singleton; invoke returns immediately without touching any state.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentSearchTodoEditNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
