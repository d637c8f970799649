/*
 * Declares the dependency-injection component tree for the app: a singleton root plus nested
 * subcomponents for activity-retained, activity, view-model, fragment, view and service lifetimes.
 * Each small builder module at the bottom attaches one subcomponent under whichever component
 * installs it, and binds that subcomponent's Builder to the library's builder interface. The
 * resulting tree runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC
 * and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child
 * sees every binding of its ancestors, so screens and view models reach the network, repository,
 * preference, location and use-case bindings installed on SingletonC. Screens are injected through
 * the injector interfaces their component implements, and view models are found through the
 * KeyModule list on ActivityRetainedC paired with the BindsModule list on ViewModelC.
 */
package tech.selrilin.sunrent;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tech.selrilin.sunrent.di.AppModule;
import tech.selrilin.sunrent.di.ModuleDefaultNetworkApi;
import tech.selrilin.sunrent.di.ModuleLocation;
import tech.selrilin.sunrent.di.ModuleNetworkApi;
import tech.selrilin.sunrent.di.ModulePreferences;
import tech.selrilin.sunrent.di.ModuleRepository;
import tech.selrilin.sunrent.di.ModuleUseCase;
import tech.selrilin.sunrent.ui.add_bank_card.ActivityAddBankCard_GeneratedInjector;
import tech.selrilin.sunrent.ui.add_bank_card.ViewModelAddBankCard_HiltModules;
import tech.selrilin.sunrent.ui.base.ViewModelBase_HiltModules;
import tech.selrilin.sunrent.ui.bonuses.ActivityBuyBonuses_GeneratedInjector;
import tech.selrilin.sunrent.ui.bonuses.ViewModelBuyBonuses_HiltModules;
import tech.selrilin.sunrent.ui.bonuses.armenia.ActivityBuyBonusesArmenia_GeneratedInjector;
import tech.selrilin.sunrent.ui.bonuses.armenia.ViewModelBuyBonusesArmenia_HiltModules;
import tech.selrilin.sunrent.ui.car.FragmentChangeCountry_GeneratedInjector;
import tech.selrilin.sunrent.ui.car.FragmentOrderCar_GeneratedInjector;
import tech.selrilin.sunrent.ui.car.FragmentViewCar_GeneratedInjector;
import tech.selrilin.sunrent.ui.car.ViewModelChangeCountry_HiltModules;
import tech.selrilin.sunrent.ui.car.ViewModelOrderCar_HiltModules;
import tech.selrilin.sunrent.ui.car.ViewModelViewCar_HiltModules;
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry_GeneratedInjector;
import tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry_HiltModules;
import tech.selrilin.sunrent.ui.country_code.ActivityChooseCode_GeneratedInjector;
import tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode_HiltModules;
import tech.selrilin.sunrent.ui.filter.ActivityFilter_GeneratedInjector;
import tech.selrilin.sunrent.ui.filter.ViewModelFilter_HiltModules;
import tech.selrilin.sunrent.ui.finish_open_lock.ActivityFinishOpenLock_GeneratedInjector;
import tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock_HiltModules;
import tech.selrilin.sunrent.ui.finish_photos.ActivityFinishPhotos_GeneratedInjector;
import tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos_HiltModules;
import tech.selrilin.sunrent.ui.getsms.ActivityAuthCall_GeneratedInjector;
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms_GeneratedInjector;
import tech.selrilin.sunrent.ui.getsms.ViewModelAuthCall_HiltModules;
import tech.selrilin.sunrent.ui.getsms.ViewModelGetSms_HiltModules;
import tech.selrilin.sunrent.ui.history.ActivityHistoryOrders_GeneratedInjector;
import tech.selrilin.sunrent.ui.history.ViewModelHistory_HiltModules;
import tech.selrilin.sunrent.ui.intro.ActivityIntro_GeneratedInjector;
import tech.selrilin.sunrent.ui.intro.ViewModelIntro_HiltModules;
import tech.selrilin.sunrent.ui.main.ActivityMain_GeneratedInjector;
import tech.selrilin.sunrent.ui.main.ViewModelMain_HiltModules;
import tech.selrilin.sunrent.ui.profile.ActivityProfile_GeneratedInjector;
import tech.selrilin.sunrent.ui.profile.ViewModelProfile_HiltModules;
import tech.selrilin.sunrent.ui.promocode.ActivityPromoCode_GeneratedInjector;
import tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode_HiltModules;
import tech.selrilin.sunrent.ui.registration.ActivityRegistration_GeneratedInjector;
import tech.selrilin.sunrent.ui.registration.FragmentRegistration_GeneratedInjector;
import tech.selrilin.sunrent.ui.registration.ViewModelRegistration_HiltModules;
import tech.selrilin.sunrent.ui.registration.agreement.ActivityAgreement_GeneratedInjector;
import tech.selrilin.sunrent.ui.registration.agreement.ViewModelAgreement_HiltModules;
import tech.selrilin.sunrent.ui.repeat_selfie.ActivityRepeatSelfie_GeneratedInjector;
import tech.selrilin.sunrent.ui.repeat_selfie.ViewModelRepeatSelfie_HiltModules;
import tech.selrilin.sunrent.ui.report.ActivityReport_GeneratedInjector;
import tech.selrilin.sunrent.ui.report.ViewModelReport_HiltModules;
import tech.selrilin.sunrent.ui.sendsms.ActivitySendSms_GeneratedInjector;
import tech.selrilin.sunrent.ui.sendsms.ViewModelSendSms_HiltModules;
import tech.selrilin.sunrent.ui.splash.ActivitySplash_GeneratedInjector;
import tech.selrilin.sunrent.ui.splash.ViewModelSplash_HiltModules;
import tech.selrilin.sunrent.ui.start_info.ActivityStartInfo_GeneratedInjector;
import tech.selrilin.sunrent.ui.start_info.ViewModelStartInfo_HiltModules;
import tech.selrilin.sunrent.ui.start_open_lock.ActivityStartOpenLock_GeneratedInjector;
import tech.selrilin.sunrent.ui.start_open_lock.ViewModelStartOpenLock_HiltModules;
import tech.selrilin.sunrent.ui.start_selfie.ActivityStartSelfie_GeneratedInjector;
import tech.selrilin.sunrent.ui.start_selfie.ViewModelStartSelfie_HiltModules;
import tech.selrilin.sunrent.ui.subscribe.ActivityPremium_GeneratedInjector;
import tech.selrilin.sunrent.ui.subscribe.ViewModelPremium_HiltModules;
import tech.selrilin.sunrent.ui.support.ActivitySupport_GeneratedInjector;
import tech.selrilin.sunrent.ui.support.ViewModelSupport_HiltModules;
import tech.selrilin.sunrent.ui.tariff_description.ActivityTariffDescription_GeneratedInjector;
import tech.selrilin.sunrent.ui.tariff_description.ViewModelTariff_HiltModules;

/**
 * Holds only nested declarations and no state; the components and modules are reached by nested
 * names such as App_HiltComponents.SingletonC.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; nothing in it needs an instance.
   */
  private App_HiltComponents() {
  }

  /**
   * Activity-level component, a child of ActivityRetainedC because ActivityCBuilderModule lists
   * it. Installing FragmentCBuilderModule and ViewCBuilderModule makes FragmentC and ViewC its
   * children, and the two builder entry points let code that holds only this component fetch those
   * builders by interface type. An activity is injected at this level through the
   * *_GeneratedInjector interfaces listed here, so a new activity needs its injector added to this
   * list.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityAddBankCard_GeneratedInjector,
      ActivityBuyBonuses_GeneratedInjector,
      ActivityBuyBonusesArmenia_GeneratedInjector,
      ActivityChooseCountry_GeneratedInjector,
      ActivityChooseCode_GeneratedInjector,
      ActivityFilter_GeneratedInjector,
      ActivityFinishOpenLock_GeneratedInjector,
      ActivityFinishPhotos_GeneratedInjector,
      ActivityAuthCall_GeneratedInjector,
      ActivityGetSms_GeneratedInjector,
      ActivityHistoryOrders_GeneratedInjector,
      ActivityIntro_GeneratedInjector,
      ActivityMain_GeneratedInjector,
      ActivityProfile_GeneratedInjector,
      ActivityPromoCode_GeneratedInjector,
      ActivityRegistration_GeneratedInjector,
      ActivityAgreement_GeneratedInjector,
      ActivityRepeatSelfie_GeneratedInjector,
      ActivityReport_GeneratedInjector,
      ActivitySendSms_GeneratedInjector,
      ActivitySplash_GeneratedInjector,
      ActivityStartInfo_GeneratedInjector,
      ActivityStartOpenLock_GeneratedInjector,
      ActivityStartSelfie_GeneratedInjector,
      ActivityPremium_GeneratedInjector,
      ActivitySupport_GeneratedInjector,
      ActivityTariffDescription_GeneratedInjector,
      GeneratedComponent {
    /**
     * Extending ActivityComponentBuilder is what lets ActivityCBuilderModule hand this builder out
     * under the library interface type.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives a single activity instance, a child of SingletonC through
   * ActivityRetainedCBuilderModule. It installs ActivityCBuilderModule and
   * ViewModelCBuilderModule, so ActivityC and ViewModelC both hang below it and share what it and
   * SingletonC bind. The KeyModule entries name the view models the Hilt factory may create; each
   * must have its matching BindsModule on ViewModelC, and the two lists currently name the same
   * view models, ViewModelBase included.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ViewModelAddBankCard_HiltModules.KeyModule.class,
          ViewModelAgreement_HiltModules.KeyModule.class,
          ViewModelAuthCall_HiltModules.KeyModule.class,
          ViewModelBase_HiltModules.KeyModule.class,
          ViewModelBuyBonusesArmenia_HiltModules.KeyModule.class,
          ViewModelBuyBonuses_HiltModules.KeyModule.class,
          ViewModelChangeCountry_HiltModules.KeyModule.class,
          ViewModelChooseCode_HiltModules.KeyModule.class,
          ViewModelChooseCountry_HiltModules.KeyModule.class,
          ViewModelFilter_HiltModules.KeyModule.class,
          ViewModelFinishOpenLock_HiltModules.KeyModule.class,
          ViewModelFinishPhotos_HiltModules.KeyModule.class,
          ViewModelGetSms_HiltModules.KeyModule.class,
          ViewModelHistory_HiltModules.KeyModule.class,
          ViewModelIntro_HiltModules.KeyModule.class,
          ViewModelMain_HiltModules.KeyModule.class,
          ViewModelOrderCar_HiltModules.KeyModule.class,
          ViewModelPremium_HiltModules.KeyModule.class,
          ViewModelProfile_HiltModules.KeyModule.class,
          ViewModelPromoCode_HiltModules.KeyModule.class,
          ViewModelRegistration_HiltModules.KeyModule.class,
          ViewModelRepeatSelfie_HiltModules.KeyModule.class,
          ViewModelReport_HiltModules.KeyModule.class,
          ViewModelSendSms_HiltModules.KeyModule.class,
          ViewModelSplash_HiltModules.KeyModule.class,
          ViewModelStartInfo_HiltModules.KeyModule.class,
          ViewModelStartOpenLock_HiltModules.KeyModule.class,
          ViewModelStartSelfie_HiltModules.KeyModule.class,
          ViewModelSupport_HiltModules.KeyModule.class,
          ViewModelTariff_HiltModules.KeyModule.class,
          ViewModelViewCar_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule; the
    // ActivityComponentBuilderEntryPoint on this component in turn exposes ActivityC's builder to
    // activities.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * View-model component created below ActivityRetainedC, so each view model's constructor
   * dependencies resolve against the modules here, then against ancestor bindings up to
   * SingletonC. HiltViewModelFactory reads the per-view-model bindings from the BindsModule
   * entries through ViewModelFactoriesEntryPoint; keep this list in step with the KeyModule list
   * on ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelAddBankCard_HiltModules.BindsModule.class,
          ViewModelAgreement_HiltModules.BindsModule.class,
          ViewModelAuthCall_HiltModules.BindsModule.class,
          ViewModelBase_HiltModules.BindsModule.class,
          ViewModelBuyBonusesArmenia_HiltModules.BindsModule.class,
          ViewModelBuyBonuses_HiltModules.BindsModule.class,
          ViewModelChangeCountry_HiltModules.BindsModule.class,
          ViewModelChooseCode_HiltModules.BindsModule.class,
          ViewModelChooseCountry_HiltModules.BindsModule.class,
          ViewModelFilter_HiltModules.BindsModule.class,
          ViewModelFinishOpenLock_HiltModules.BindsModule.class,
          ViewModelFinishPhotos_HiltModules.BindsModule.class,
          ViewModelGetSms_HiltModules.BindsModule.class,
          ViewModelHistory_HiltModules.BindsModule.class,
          ViewModelIntro_HiltModules.BindsModule.class,
          ViewModelMain_HiltModules.BindsModule.class,
          ViewModelOrderCar_HiltModules.BindsModule.class,
          ViewModelPremium_HiltModules.BindsModule.class,
          ViewModelProfile_HiltModules.BindsModule.class,
          ViewModelPromoCode_HiltModules.BindsModule.class,
          ViewModelRegistration_HiltModules.BindsModule.class,
          ViewModelRepeatSelfie_HiltModules.BindsModule.class,
          ViewModelReport_HiltModules.BindsModule.class,
          ViewModelSendSms_HiltModules.BindsModule.class,
          ViewModelSplash_HiltModules.BindsModule.class,
          ViewModelStartInfo_HiltModules.BindsModule.class,
          ViewModelStartOpenLock_HiltModules.BindsModule.class,
          ViewModelStartSelfie_HiltModules.BindsModule.class,
          ViewModelSupport_HiltModules.BindsModule.class,
          ViewModelTariff_HiltModules.BindsModule.class,
          ViewModelViewCar_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The view-model factory obtains this builder as ViewModelComponentBuilder through the binding
    // in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity, a child of ActivityC through
   * ViewCBuilderModule; it installs no modules and implements no injectors, so it only passes down
   * its ancestors' bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment component, a child of ActivityC through FragmentCBuilderModule, so fragments see
   * activity, retained and singleton bindings. Only the four fragments whose injectors are listed
   * here can be injected at this level. ViewWithFragmentCBuilderModule places ViewWithFragmentC
   * below it, and the builder entry point lets views inside a fragment reach that builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      FragmentChangeCountry_GeneratedInjector,
      FragmentOrderCar_GeneratedInjector,
      FragmentViewCar_GeneratedInjector,
      FragmentRegistration_GeneratedInjector {
    /**
     * Bound as FragmentComponentBuilder, the type the activity-level
     * FragmentComponentBuilderEntryPoint exposes to fragments.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment; with no modules or injectors it adds nothing
   * beyond what FragmentC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service component, a direct child of SingletonC through ServiceCBuilderModule, so services see
   * singleton bindings but nothing from the activity or fragment branches; it implements no
   * service injectors.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ModuleDefaultNetworkApi.class,
          ModuleLocation.class,
          ModuleNetworkApi.class,
          ModulePreferences.class,
          ModuleRepository.class,
          ModuleUseCase.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder componentBuilder);
  }

  /**
   * Installed on ActivityRetainedC, making ViewModelC its child and exposing ViewModelC.Builder as
   * ViewModelComponentBuilder.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder componentBuilder);
  }

  /**
   * Installed on ActivityC; makes ViewC a child of the activity component and binds its builder to
   * ViewComponentBuilder, the type ViewComponentBuilderEntryPoint returns.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder componentBuilder);
  }

  /**
   * Installed on ActivityC, so each FragmentC is built from an activity's component and inherits
   * its bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder componentBuilder);
  }

  /**
   * Installed on FragmentC, which places ViewWithFragmentC one level under the fragment rather
   * than under the activity.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder componentBuilder);
  }

  /**
   * Installed on SingletonC, so ServiceC sits beside ActivityRetainedC instead of under it.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder componentBuilder);
  }

  /**
   * Installed on SingletonC; the ActivityRetainedComponentBuilderEntryPoint on SingletonC returns
   * the builder bound here, which is how the retained component, and through it each activity and
   * view-model component, gets created.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder componentBuilder);
  }
}
