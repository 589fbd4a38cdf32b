// Stand-in for AAChartCore (not served by any registry): the stacking the app asks for.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartStackingType {
    Percent
}
