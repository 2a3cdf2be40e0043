package com.alveren.intellimoulding.production;

import com.alveren.intellimoulding.util.NumberFormatter;

public abstract class ProductionOutputCalculator {

    /**
     * Output is feed per minute (speed times 60) times input cross section times efficiency as a
     * fraction, divided by the finished pitch and multiplied by finished height. Both pitch and
     * height are converted with the same divisor.
     */
    public static String calculateOutput(boolean siUnit, Double cuttingSpeed, Double cuttingEfficiency, Double inputMaterialHeight, Double inputMaterialThickness, Double finishHeight, Double finishThickness) {
        double result = 0.0;
        if (siUnit) {
            // Example: speed 10, efficiency 50, input 100 by 20, finish 40 by 10 gives
            // 10*60*100*20*0.5 / 0.05 * 0.04 = 480000.
            result = cuttingSpeed * 60 * inputMaterialHeight * inputMaterialThickness * (cuttingEfficiency / 100)
                    / ((finishHeight + finishThickness) / 1000) * (finishHeight / 1000);
        } else {
            // The imperial branch uses 12 in place of 1000 for both conversions.
            result = cuttingSpeed * 60 * inputMaterialHeight * inputMaterialThickness * (cuttingEfficiency / 100)
                    / ((finishHeight + finishThickness) / 12) * (finishHeight / 12);
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * Same as calculateOutput, with numberOfLines as an extra factor.
     */
    public static String calculateOutputDual(boolean siUnit, Double cuttingSpeed, Double cuttingEfficiency, Double inputMaterialHeight, Double numberOfLines, Double inputMaterialThickness, Double finishHeight, Double finishThickness) {
        double result = 0.0;
        if (siUnit) {
            result = cuttingSpeed * 60 * inputMaterialHeight * inputMaterialThickness * numberOfLines * (cuttingEfficiency / 100)
                    / ((finishHeight + finishThickness) / 1000) * (finishHeight / 1000);
        } else {
            result = cuttingSpeed * 60 * inputMaterialHeight * inputMaterialThickness * numberOfLines * (cuttingEfficiency / 100)
                    / ((finishHeight + finishThickness) / 12) * (finishHeight / 12);
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }

    /**
     * The body matches calculateOutputDual, so a change made to one must also be made to the
     * other.
     */
    public static String calculateOutputAlt(boolean siUnit, Double cuttingSpeed, Double cuttingEfficiency, Double inputMaterialHeight, Double numberOfLines, Double inputMaterialThickness, Double finishHeight, Double finishThickness) {
        double result = 0.0;
        if (siUnit) {
            result = cuttingSpeed * 60 * inputMaterialHeight * inputMaterialThickness * numberOfLines * (cuttingEfficiency / 100)
                    / ((finishHeight + finishThickness) / 1000) * (finishHeight / 1000);
        } else {
            result = cuttingSpeed * 60 * inputMaterialHeight * inputMaterialThickness * numberOfLines * (cuttingEfficiency / 100)
                    / ((finishHeight + finishThickness) / 12) * (finishHeight / 12);
        }
        return NumberFormatter.format(NumberFormatter.round(result, 0));
    }
}
