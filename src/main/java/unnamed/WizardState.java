/*
 * States of a TrainingBaseActivity training run, from NOT_STARTED to FINISHED.
 */
package unnamed;

public enum WizardState {
  NOT_STARTED,
  LOADING_PROFILES,
  CEC_WAITING,
  CEC_INSTRUCTIONS,
  CEC_CONFIRMATION,
  WAITING,
  INSTRUCTIONS,
  CONFIRMATION,
  FINISHED
}
