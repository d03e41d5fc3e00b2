/*
 * Base for a property reference whose reflective form is built by the Reflection factory through
 * computeReflected. Getter and delegate lookups are forwarded to that reflected object, cast to
 * PropertyAccessor. Calling the reference as a function with a receiver simply reads the property
 * through get.
 */
package kotlin.jvm.internal;

import reflect.KClassRef;
import reflect.PropertyAccessor;

public abstract class PropertyReferenceImpl extends PropertyReference implements PropertyAccessor {
   public PropertyReferenceImpl() {
   }

   public PropertyReferenceImpl(Object receiver) {
      super(receiver);
   }

   public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public KClassRef computeReflected() {
      return Reflection.factory.property1(this);
   }

   @Override
   public Object getDelegate(Object receiver) {
      return ((PropertyAccessor)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public PropertyAccessor.Getter getGetter() {
      return ((PropertyAccessor)this.getReflected()).getGetter();
   }

   @Override
   public Object invoke(Object receiver) {
      return this.get(receiver);
   }
}
