package survey;

/**
 * The listener a survey dialog is handed: the cover it was opened on (CoverFragmentHolder), which the
 * dialog's answers reach by casting it back.
 */
public interface SurveyCallbacks {
}
