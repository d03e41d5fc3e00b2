package com.google.gson.internal

/**
 * Stand-in for the renamed copy of Gson's object constructor that the classes the shipped build
 * merged into this package implement: d() gives a new, empty instance (a list, a set, a map).
 */
interface t_2 {
    fun d(): Any?
}
