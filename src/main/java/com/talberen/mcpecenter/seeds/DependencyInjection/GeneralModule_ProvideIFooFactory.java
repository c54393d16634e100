package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.ModelTest.IFoo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IFoo} instances produced by methods on Dagger modules. This class is
 * intended for consumption only by generated code.
 */
public final class GeneralModule_ProvideIFooFactory implements Factory<IFoo> {
  private final GeneralModule module;

  public GeneralModule_ProvideIFooFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IFoo get() {
    // Every get() calls provideIFoo() again. If it returns null, a NullPointerException with this
    // message is thrown rather than handing out null.
    return Preconditions.checkNotNull(
        module.provideIFoo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoo> create(GeneralModule module) {
    return new GeneralModule_ProvideIFooFactory(module);
  }

  /** Proxies {@link GeneralModule#provideIFoo()}. */
  public static IFoo proxyProvideIFoo(GeneralModule instance) {
    // This path skips the null check that get() applies.
    return instance.provideIFoo();
  }
}
