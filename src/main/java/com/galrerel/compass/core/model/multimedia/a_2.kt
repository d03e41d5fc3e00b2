package com.galrerel.compass.core.model.multimedia

/** The ping data of a multimedia item on the page: its id and the variables tracked for it. */
class a_2(val id: String, val vars: Map<String, String>)
