/*
 * Holds a constant naming the device evaluation activity; the private constructor prevents
 * instances.
 */
package com.tuya.evaluation;

public class EvaluationModuleRouter {

    private EvaluationModuleRouter() {

    }

    public static final String ACTIVITY_EVALUATION_DEVICE = "evaluationDevice";
}
