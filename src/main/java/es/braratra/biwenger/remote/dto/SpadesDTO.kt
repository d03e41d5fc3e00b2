package es.braratra.biwenger.remote.dto

/**
 * A football match's spades (line-ups and events on the pitch) as the live files give them.
 * AsOnLiveWs and LiveSquadApi (`GET directo{url}`) return it; their readers are not in the build
 * yet, so it holds no field of theirs.
 */
class SpadesDTO
