package es.braratra.biwenger.remote.dto.calendar.motor

/**
 * A grand prix's extra live information (whether it is live, its references) as the live files give it.
 * AsOnLiveWs and LiveSquadApi (`GET directo{url}`) return it; their readers are not in the build
 * yet, so it holds no field of theirs.
 */
class OnLiveInfoMotorDTO
