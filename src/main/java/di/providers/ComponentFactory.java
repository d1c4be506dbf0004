/*
 * Dagger factory whose single instance is created lazily by the holder class, while every get or
 * provideInstance call builds a new NamesRecord.
 */
package di.providers;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {

   public static ComponentFactory create() {
      return ComponentFactory.SingletonHolder.INSTANCE;
   }

   @Override
   public NamesRecord get() {
      return ComponentFactory.provideInstance();
   }

   public static NamesRecord provideInstance() {
      return new NamesRecord();
   }

   private abstract static class SingletonHolder {
      private static final ComponentFactory INSTANCE = new ComponentFactory();
   }
}
