// Stand-ins for the renamed copies of kotlin-reflect's descriptor types that i_2 (com.cyratra.android.utils) names: the served types.
package ot

typealias b0_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias h_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
typealias k_2 = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias e0_2 = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
