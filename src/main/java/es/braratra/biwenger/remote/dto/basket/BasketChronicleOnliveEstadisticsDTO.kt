package es.braratra.biwenger.remote.dto.basket

/**
 * A basketball match's player statistics as the live chronicle files give them.
 * AsOnLiveWs and LiveSquadApi (`GET directo{url}`) return it; their readers are not in the build
 * yet, so it holds no field of theirs.
 */
class BasketChronicleOnliveEstadisticsDTO
