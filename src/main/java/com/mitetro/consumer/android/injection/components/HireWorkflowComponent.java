/*
 * Lets a HireWorkflow receive its dependencies from a component whose builder sets the starting
 * workflow step.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.injection.bindings.WorkflowStep;
import com.mitetro.consumer.android.ui.jobdetails.HireWorkflow;

public interface HireWorkflowComponent {
    void inject(HireWorkflow target);

    interface Builder {

        HireWorkflowComponent build();

        Builder startingStep(@WorkflowStep HireWorkflow.HireWorkflowStep step);
    }
}
