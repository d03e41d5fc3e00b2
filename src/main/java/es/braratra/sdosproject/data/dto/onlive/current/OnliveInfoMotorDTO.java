package es.braratra.sdosproject.data.dto.onlive.current;

/**
 * A motor event's live information as the feeds give it (OnliveInfoMotorDeserialize). Its readers
 * (the motor loaders, MotorCallback) are not in the build yet, so it holds no field of theirs.
 */
public class OnliveInfoMotorDTO {
}
