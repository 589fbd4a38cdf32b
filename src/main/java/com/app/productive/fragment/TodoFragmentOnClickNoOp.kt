/*
 * One shared instance of a zero-argument callback that does nothing.
 */
package com.app.productive.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object TodoFragmentOnClickNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
