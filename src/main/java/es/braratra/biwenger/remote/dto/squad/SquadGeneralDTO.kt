package es.braratra.biwenger.remote.dto.squad

/**
 * A football match's squads (line-ups, substitutes, events) as the live files give them.
 * AsOnLiveWs and LiveSquadApi (`GET directo{url}`) return it; their readers are not in the build
 * yet, so it holds no field of theirs.
 */
class SquadGeneralDTO
