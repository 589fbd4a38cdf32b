// Stand-in for AAChartCore (not served by any registry): the animation the app asks for.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAnimationType {
    Bounce
}
