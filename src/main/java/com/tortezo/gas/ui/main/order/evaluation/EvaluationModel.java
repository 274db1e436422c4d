/*
 * Empty model returned by EvaluationPresenter.createModel, adding no members of its own.
 */
package com.tortezo.gas.ui.main.order.evaluation;

public class EvaluationModel implements EvaluationContract.Model {
}
