/*
 * Creates a HireWorkflowComponent through a builder that must be given a
 * HireWorkflow.HireWorkflowStep before build is called.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.jobdetails.HireWorkflow;

import dagger.internal.Preconditions;

public final class DaggerHireWorkflowComponent implements HireWorkflowComponent {

  private DaggerHireWorkflowComponent(HireWorkflow.HireWorkflowStep startingStepParam) {

  }

  public static HireWorkflowComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HireWorkflow hireWorkflow) {
  }

  /**
   * Private, so callers reach it only through builder(), which returns the
   * HireWorkflowComponent.Builder interface type.
   */
  private static final class Builder implements HireWorkflowComponent.Builder {
    private HireWorkflow.HireWorkflowStep startingStep;

    @Override
    public Builder startingStep(HireWorkflow.HireWorkflowStep hireWorkflowStep) {
      this.startingStep = Preconditions.checkNotNull(hireWorkflowStep);
      return this;
    }

    @Override
    public HireWorkflowComponent build() {
      // Throws IllegalStateException when startingStep was never set; the startingStep method
      // itself rejects null with a NullPointerException.
      Preconditions.checkBuilderRequirement(startingStep, HireWorkflow.HireWorkflowStep.class);
      return new DaggerHireWorkflowComponent(startingStep);
    }
  }
}
