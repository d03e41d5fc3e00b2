// Stand-in for the renamed copy of kotlin-reflect's ClassifierDescriptor that the shipped build merged
// into app.les.model.OkHttpClientFactory's second constructor: the served kotlin-reflect type itself.
package ot

typealias i_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
