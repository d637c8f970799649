/*
 * Builds and wires the app's object graph with Dagger and Hilt. The root is a singleton component
 * created through Builder with an ApplicationContextModule, and nested components for retained
 * activity state, activities, fragments, views, ViewModels and services each hold references to
 * their parents. Application-wide objects (shared preferences, two OkHttp clients, the
 * Retrofit-backed APIs, repositories and use cases) are created lazily by an id-keyed
 * SwitchingProvider and cached once each behind DoubleCheck. ViewModel components expose a map
 * from ViewModel class name to a provider that builds a fresh ViewModel from those cached objects.
 * Components must be built top-down, because every child builder needs its parent implementations,
 * and the singleton's initialize must finish before any provider's get runs.
 */
package tech.selrilin.sunrent;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tech.selrilin.sunrent.data.api.DefaultNetworkApi;
import tech.selrilin.sunrent.data.api.NetworkApi;
import tech.selrilin.sunrent.data.location.DefaultLocationTracker;
import tech.selrilin.sunrent.data.network.HostSelectionInterceptor;
import tech.selrilin.sunrent.data.preferences.SharedPref;
import tech.selrilin.sunrent.data.preferences.SharedPrefImpl;
import tech.selrilin.sunrent.data.repository.RepositoryAuth;
import tech.selrilin.sunrent.data.repository.RepositoryBankCard;
import tech.selrilin.sunrent.data.repository.RepositoryBonuses;
import tech.selrilin.sunrent.data.repository.RepositoryCar;
import tech.selrilin.sunrent.data.repository.RepositoryCountry;
import tech.selrilin.sunrent.data.repository.RepositoryHistory;
import tech.selrilin.sunrent.data.repository.RepositoryPhoto;
import tech.selrilin.sunrent.data.repository.RepositoryPremium;
import tech.selrilin.sunrent.data.repository.RepositoryRegistration;
import tech.selrilin.sunrent.data.repository.RepositorySettings;
import tech.selrilin.sunrent.data.repository.RepositoryTranslate;
import tech.selrilin.sunrent.data.repository.RepositoryUser;
import tech.selrilin.sunrent.di.AppModule_ProvideFusedLocationProviderClientFactory;
import tech.selrilin.sunrent.di.ModuleDefaultNetworkApi_ProvideDefaultNetworkApiFactory;
import tech.selrilin.sunrent.di.ModuleDefaultNetworkApi_ProvideOKHttpClientFactory;
import tech.selrilin.sunrent.di.ModuleNetworkApi_ProvideHostSelectionInterceptorFactory;
import tech.selrilin.sunrent.di.ModuleNetworkApi_ProvideNetworkApiFactory;
import tech.selrilin.sunrent.di.ModuleNetworkApi_ProvideOKHttpClientFactory;
import tech.selrilin.sunrent.di.ModuleNetworkApi_ProvideRetrofitFactory;
import tech.selrilin.sunrent.di.ModuleNetworkApi_ProvideSessionCookieJarFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryAuthFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryBankCardFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryBonusesFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryCountryFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryHistoryFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryKickFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryPhotoFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryPremiumFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryRegistrationFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositorySettingsFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryTranslateFactory;
import tech.selrilin.sunrent.di.ModuleRepository_ProvideRepositoryUserFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_BookFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_CountryUseCaseFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_DriveFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_InitDriveFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_NeedShowMessagesFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_OpenLockFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_ParkFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_PayDebtFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_ProvideBeepFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_ProvideUseCaseFinishRentFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_RepeatSelfieFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_SaveInfoMessageIdFactory;
import tech.selrilin.sunrent.di.ModuleUseCase_UseCaseAuthInteractorFactory;
import tech.selrilin.sunrent.domain.usecase.InteractorAuth;
import tech.selrilin.sunrent.domain.usecase.InteractorBuyBonuses;
import tech.selrilin.sunrent.domain.usecase.UseCaseBeep;
import tech.selrilin.sunrent.domain.usecase.UseCaseBook;
import tech.selrilin.sunrent.domain.usecase.UseCaseCheckAgreements;
import tech.selrilin.sunrent.domain.usecase.UseCaseCountry;
import tech.selrilin.sunrent.domain.usecase.UseCaseDeleteAccount;
import tech.selrilin.sunrent.domain.usecase.UseCaseDownloadCars;
import tech.selrilin.sunrent.domain.usecase.UseCaseDownloadTariffs;
import tech.selrilin.sunrent.domain.usecase.UseCaseDrive;
import tech.selrilin.sunrent.domain.usecase.UseCaseFilterCars;
import tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent;
import tech.selrilin.sunrent.domain.usecase.UseCaseICarImageLink;
import tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive;
import tech.selrilin.sunrent.domain.usecase.UseCaseLight;
import tech.selrilin.sunrent.domain.usecase.UseCaseLoadPremiumDescriptions;
import tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock;
import tech.selrilin.sunrent.domain.usecase.UseCasePark;
import tech.selrilin.sunrent.domain.usecase.UseCasePayDebt;
import tech.selrilin.sunrent.domain.usecase.UseCaseProvideAgreements;
import tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie;
import tech.selrilin.sunrent.domain.usecase.UseCaseSaveInfoMessageId;
import tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages;
import tech.selrilin.sunrent.ui.add_bank_card.ActivityAddBankCard;
import tech.selrilin.sunrent.ui.add_bank_card.ViewModelAddBankCard;
import tech.selrilin.sunrent.ui.add_bank_card.ViewModelAddBankCard_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.base.ViewModelBase;
import tech.selrilin.sunrent.ui.base.ViewModelBase_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.bonuses.ActivityBuyBonuses;
import tech.selrilin.sunrent.ui.bonuses.ViewModelBuyBonuses;
import tech.selrilin.sunrent.ui.bonuses.ViewModelBuyBonuses_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.bonuses.armenia.ActivityBuyBonusesArmenia;
import tech.selrilin.sunrent.ui.bonuses.armenia.ViewModelBuyBonusesArmenia;
import tech.selrilin.sunrent.ui.bonuses.armenia.ViewModelBuyBonusesArmenia_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.car.FragmentChangeCountry;
import tech.selrilin.sunrent.ui.car.FragmentOrderCar;
import tech.selrilin.sunrent.ui.car.FragmentViewCar;
import tech.selrilin.sunrent.ui.car.ViewModelChangeCountry;
import tech.selrilin.sunrent.ui.car.ViewModelChangeCountry_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.car.ViewModelOrderCar;
import tech.selrilin.sunrent.ui.car.ViewModelOrderCar_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.car.ViewModelViewCar;
import tech.selrilin.sunrent.ui.car.ViewModelViewCar_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.choose_country.ActivityChooseCountry;
import tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry;
import tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.country_code.ActivityChooseCode;
import tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode;
import tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.filter.ActivityFilter;
import tech.selrilin.sunrent.ui.filter.ViewModelFilter;
import tech.selrilin.sunrent.ui.filter.ViewModelFilter_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.finish_open_lock.ActivityFinishOpenLock;
import tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock;
import tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.finish_photos.ActivityFinishPhotos;
import tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos;
import tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.getsms.ActivityAuthCall;
import tech.selrilin.sunrent.ui.getsms.ActivityGetSms;
import tech.selrilin.sunrent.ui.getsms.ViewModelAuthCall;
import tech.selrilin.sunrent.ui.getsms.ViewModelAuthCall_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.getsms.ViewModelGetSms;
import tech.selrilin.sunrent.ui.getsms.ViewModelGetSms_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.history.ActivityHistoryOrders;
import tech.selrilin.sunrent.ui.history.ViewModelHistory;
import tech.selrilin.sunrent.ui.history.ViewModelHistory_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.intro.ActivityIntro;
import tech.selrilin.sunrent.ui.intro.ViewModelIntro;
import tech.selrilin.sunrent.ui.intro.ViewModelIntro_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.main.ActivityMain;
import tech.selrilin.sunrent.ui.main.ViewModelMain;
import tech.selrilin.sunrent.ui.main.ViewModelMain_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.profile.ActivityProfile;
import tech.selrilin.sunrent.ui.profile.ViewModelProfile;
import tech.selrilin.sunrent.ui.profile.ViewModelProfile_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.promocode.ActivityPromoCode;
import tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode;
import tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.registration.ActivityRegistration;
import tech.selrilin.sunrent.ui.registration.FragmentRegistration;
import tech.selrilin.sunrent.ui.registration.ViewModelRegistration;
import tech.selrilin.sunrent.ui.registration.ViewModelRegistration_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.registration.agreement.ActivityAgreement;
import tech.selrilin.sunrent.ui.registration.agreement.ViewModelAgreement;
import tech.selrilin.sunrent.ui.registration.agreement.ViewModelAgreement_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.repeat_selfie.ActivityRepeatSelfie;
import tech.selrilin.sunrent.ui.repeat_selfie.ViewModelRepeatSelfie;
import tech.selrilin.sunrent.ui.repeat_selfie.ViewModelRepeatSelfie_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.report.ActivityReport;
import tech.selrilin.sunrent.ui.report.ViewModelReport;
import tech.selrilin.sunrent.ui.report.ViewModelReport_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.sendsms.ActivitySendSms;
import tech.selrilin.sunrent.ui.sendsms.ViewModelSendSms;
import tech.selrilin.sunrent.ui.sendsms.ViewModelSendSms_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.splash.ActivitySplash;
import tech.selrilin.sunrent.ui.splash.ViewModelSplash;
import tech.selrilin.sunrent.ui.splash.ViewModelSplash_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.start_info.ActivityStartInfo;
import tech.selrilin.sunrent.ui.start_info.ViewModelStartInfo;
import tech.selrilin.sunrent.ui.start_info.ViewModelStartInfo_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.start_open_lock.ActivityStartOpenLock;
import tech.selrilin.sunrent.ui.start_open_lock.ViewModelStartOpenLock;
import tech.selrilin.sunrent.ui.start_open_lock.ViewModelStartOpenLock_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.start_selfie.ActivityStartSelfie;
import tech.selrilin.sunrent.ui.start_selfie.ViewModelStartSelfie;
import tech.selrilin.sunrent.ui.start_selfie.ViewModelStartSelfie_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.subscribe.ActivityPremium;
import tech.selrilin.sunrent.ui.subscribe.ViewModelPremium;
import tech.selrilin.sunrent.ui.subscribe.ViewModelPremium_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.support.ActivitySupport;
import tech.selrilin.sunrent.ui.support.ViewModelSupport;
import tech.selrilin.sunrent.ui.support.ViewModelSupport_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.ui.tariff_description.ActivityTariffDescription;
import tech.selrilin.sunrent.ui.tariff_description.ViewModelTariff;
import tech.selrilin.sunrent.ui.tariff_description.ViewModelTariff_HiltModules_KeyModule_ProvideFactory;
import tech.selrilin.sunrent.utils.SessionCookieJar;

/**
 * Entry point of the graph. Callers go through builder(), supply the application context module
 * and receive the singleton component. Every other component is reached from that object through
 * its builder methods, so nothing here is usable until it has been built.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * The private constructor means instances come only from the static builder() path; the outer
   * class holds no state of its own.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder. Calling build() on two builders yields two independent
   * singleton graphs with separate caches, so two sets of repositories and HTTP clients would
   * exist side by side.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input of the singleton component. Setting the module twice keeps
   * only the last value, and build() refuses to run until the module has been set.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. SingletonCImpl later reads it
     * whenever a provider needs the Context or the Application.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException.
     * A missing context is therefore caught while configuring, not later when a repository is
     * first created. Returns this for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Produces the root component. Construction assigns every provider field but creates no
     * repository, client or use case; those appear only on the first get() that needs them.
     */
    public App_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule if
      // the setter was never called, so SingletonCImpl is never constructed with a null module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the activity-retained component, which sits between the singleton and individual
   * activities. It receives the singleton implementation at construction and needs a
   * SavedStateHandleHolder before build().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input. It stays null until the setter runs, and build() throws
     * IllegalStateException if it is still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Validation happens here rather than in the constructor because the holder arrives through
      // a setter after the builder already exists.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a per-activity component. It captures both the singleton and the retained
   * component, so the activity component it builds can hand them on to fragment, view and
   * ViewModel builders further down.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity to bind. The setter rejects null, and build() rejects a builder on which the
     * setter was never called.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is passed to ActivityCImpl, whose constructor accepts it but stores only the
      // parent components.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component nested under an activity component.
   * ActivityCImpl.fragmentComponentBuilder fixes the three parent references at construction, and
   * the caller supplies only the Fragment.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Same rules as the other builders: the fragment must have been set at least once, the last
      // value wins, and a missing value raises IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views created inside a fragment. It carries all four ancestor components, so the
   * resulting component can reach anything scoped at fragment level or above.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Unlike ViewCBuilder, this path includes the fragment component, which
      // FragmentCImpl.viewWithFragmentComponentBuilder supplies when it creates the builder.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached directly to an activity, with no fragment in between. It is
   * obtained from ActivityCImpl.viewComponentBuilder.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for ViewModel components. Its parent is the retained component rather than an
   * activity, so ViewModel dependencies can come only from the singleton and retained scopes.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and the next must be set before build(), and each setter rejects null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The two requirement checks run in order. If both inputs are missing, the error names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build() call creates a new ViewModelCImpl with its own set of 31 providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for service components. A service component depends only on the singleton scope, so
   * only the singleton is captured.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It keeps references to all its ancestors but declares
   * no bindings or inject methods of its own, and it does not store the View passed in.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for a single fragment. It resolves the ViewModel factory through its activity and
   * builds child view components. Its inject methods for the four fragment classes do nothing.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment sees the same ViewModel key set and the
     * same retained component as its host activity. Each call still yields a new factory object,
     * because the activity method creates a fresh ViewModelCBuilder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new builder receives this fragment component as its innermost parent; fragmentCImpl is
      // the same object as this.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * No members are set on FragmentChangeCountry. The same holds for the three inject methods
     * below: their bodies are empty, so calling them changes nothing on the fragment.
     */
    @Override
    public void injectFragmentChangeCountry(FragmentChangeCountry fragmentChangeCountry) {
    }

    @Override
    public void injectFragmentOrderCar(FragmentOrderCar fragmentOrderCar) {
    }

    @Override
    public void injectFragmentRegistration(FragmentRegistration fragmentRegistration) {
    }

    @Override
    public void injectFragmentViewCar(FragmentViewCar fragmentViewCar) {
    }
  }

  /**
   * Component for a view attached directly to an activity. Like the fragment-view component, it
   * holds its ancestors but declares no bindings.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity. It supplies the ViewModel factory and key set used by the activity
   * and its fragments, and it builds fragment and view components. Each listed activity class has
   * an empty inject method.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: nothing is set on ActivityAddBankCard here. The same is true of every inject
     * method in this class, down to injectActivityTariffDescription.
     */
    @Override
    public void injectActivityAddBankCard(ActivityAddBankCard activityAddBankCard) {
    }

    @Override
    public void injectActivityAgreement(ActivityAgreement activityAgreement) {
    }

    @Override
    public void injectActivityAuthCall(ActivityAuthCall activityAuthCall) {
    }

    @Override
    public void injectActivityBuyBonuses(ActivityBuyBonuses activityBuyBonuses) {
    }

    @Override
    public void injectActivityBuyBonusesArmenia(ActivityBuyBonusesArmenia activityBuyBonusesArmenia) {
    }

    @Override
    public void injectActivityChooseCode(ActivityChooseCode activityChooseCode) {
    }

    @Override
    public void injectActivityChooseCountry(ActivityChooseCountry activityChooseCountry) {
    }

    @Override
    public void injectActivityFilter(ActivityFilter activityFilter) {
    }

    @Override
    public void injectActivityFinishOpenLock(ActivityFinishOpenLock activityFinishOpenLock) {
    }

    @Override
    public void injectActivityFinishPhotos(ActivityFinishPhotos activityFinishPhotos) {
    }

    @Override
    public void injectActivityGetSms(ActivityGetSms activityGetSms) {
    }

    @Override
    public void injectActivityHistoryOrders(ActivityHistoryOrders activityHistoryOrders) {
    }

    @Override
    public void injectActivityIntro(ActivityIntro activityIntro) {
    }

    @Override
    public void injectActivityMain(ActivityMain activityMain) {
    }

    @Override
    public void injectActivityPremium(ActivityPremium activityPremium) {
    }

    @Override
    public void injectActivityProfile(ActivityProfile activityProfile) {
    }

    @Override
    public void injectActivityPromoCode(ActivityPromoCode activityPromoCode) {
    }

    @Override
    public void injectActivityRegistration(ActivityRegistration activityRegistration) {
    }

    @Override
    public void injectActivityRepeatSelfie(ActivityRepeatSelfie activityRepeatSelfie) {
    }

    @Override
    public void injectActivityReport(ActivityReport activityReport) {
    }

    @Override
    public void injectActivitySendSms(ActivitySendSms activitySendSms) {
    }

    @Override
    public void injectActivitySplash(ActivitySplash activitySplash) {
    }

    @Override
    public void injectActivityStartInfo(ActivityStartInfo activityStartInfo) {
    }

    @Override
    public void injectActivityStartOpenLock(ActivityStartOpenLock activityStartOpenLock) {
    }

    @Override
    public void injectActivityStartSelfie(ActivityStartSelfie activityStartSelfie) {
    }

    @Override
    public void injectActivitySupport(ActivitySupport activitySupport) {
    }

    @Override
    public void injectActivityTariffDescription(
        ActivityTariffDescription activityTariffDescription) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Bundles the key set with a fresh ViewModelCBuilder. The Hilt factory builds a
      // ViewModelCImpl through that builder and looks up the requested class name in its map. A
      // class whose name is absent from the key set is not built through this graph.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns the strings from 31 KeyModule provide() methods, one per ViewModel class.
      // ImmutableSet.of keeps a single copy of any repeated string. For a ViewModel to be found,
      // its string here must equal its key in ViewModelCImpl.getHiltViewModelMap.
      return ImmutableSet.of(ViewModelAddBankCard_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelAgreement_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelAuthCall_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelBase_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelBuyBonusesArmenia_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelBuyBonuses_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelChangeCountry_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelChooseCode_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelChooseCountry_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelFilter_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelFinishOpenLock_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelFinishPhotos_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelGetSms_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelHistory_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelIntro_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelMain_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelOrderCar_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelPremium_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelProfile_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelPromoCode_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelRegistration_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelRepeatSelfie_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelReport_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelSendSms_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelSplash_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelStartInfo_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelStartOpenLock_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelStartSelfie_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelSupport_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelTariff_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelViewCar_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A separate entry point that returns a fresh ViewModelCBuilder on each call, with the same
     * parents as the builder inside the factory above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component together with its parents, so fragments built from the
      // result share this activity's scope.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built from here have no fragment parent; ViewWithFragmentCBuilder handles views
      // inside fragments.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Component for one ViewModel request. It owns 31 uncached providers, one per ViewModel class,
   * and publishes them in a map keyed by class name. The providers take their dependencies from
   * the singleton component's cached providers.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Each provider field below is a SwitchingProvider with a fixed id assigned in initialize. Ids
     * run from 0 to 30 in the same alphabetical order as the fields. None is wrapped in
     * DoubleCheck, so every get() builds a new ViewModel.
     */
    private Provider<ViewModelAddBankCard> viewModelAddBankCardProvider;

    private Provider<ViewModelAgreement> viewModelAgreementProvider;

    private Provider<ViewModelAuthCall> viewModelAuthCallProvider;

    private Provider<ViewModelBase> viewModelBaseProvider;

    private Provider<ViewModelBuyBonusesArmenia> viewModelBuyBonusesArmeniaProvider;

    private Provider<ViewModelBuyBonuses> viewModelBuyBonusesProvider;

    private Provider<ViewModelChangeCountry> viewModelChangeCountryProvider;

    private Provider<ViewModelChooseCode> viewModelChooseCodeProvider;

    private Provider<ViewModelChooseCountry> viewModelChooseCountryProvider;

    private Provider<ViewModelFilter> viewModelFilterProvider;

    private Provider<ViewModelFinishOpenLock> viewModelFinishOpenLockProvider;

    private Provider<ViewModelFinishPhotos> viewModelFinishPhotosProvider;

    private Provider<ViewModelGetSms> viewModelGetSmsProvider;

    private Provider<ViewModelHistory> viewModelHistoryProvider;

    private Provider<ViewModelIntro> viewModelIntroProvider;

    private Provider<ViewModelMain> viewModelMainProvider;

    private Provider<ViewModelOrderCar> viewModelOrderCarProvider;

    private Provider<ViewModelPremium> viewModelPremiumProvider;

    private Provider<ViewModelProfile> viewModelProfileProvider;

    private Provider<ViewModelPromoCode> viewModelPromoCodeProvider;

    private Provider<ViewModelRegistration> viewModelRegistrationProvider;

    private Provider<ViewModelRepeatSelfie> viewModelRepeatSelfieProvider;

    private Provider<ViewModelReport> viewModelReportProvider;

    private Provider<ViewModelSendSms> viewModelSendSmsProvider;

    private Provider<ViewModelSplash> viewModelSplashProvider;

    private Provider<ViewModelStartInfo> viewModelStartInfoProvider;

    private Provider<ViewModelStartOpenLock> viewModelStartOpenLockProvider;

    private Provider<ViewModelStartSelfie> viewModelStartSelfieProvider;

    private Provider<ViewModelSupport> viewModelSupportProvider;

    private Provider<ViewModelTariff> viewModelTariffProvider;

    private Provider<ViewModelViewCar> viewModelViewCarProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // initialize assigns all 31 providers before the constructor returns, so getHiltViewModelMap
      // on a built component never sees a null provider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id chosen here selects the switch case in SwitchingProvider.get. For example, id 0
      // leads to case 0, which constructs ViewModelAddBankCard from the cached RepositoryUser and
      // RepositorySettings. Changing an id without changing the matching case would make a
      // provider build the wrong class, and the unchecked cast would fail only later, where the
      // value is used.
      this.viewModelAddBankCardProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.viewModelAgreementProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.viewModelAuthCallProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.viewModelBaseProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.viewModelBuyBonusesArmeniaProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.viewModelBuyBonusesProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.viewModelChangeCountryProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.viewModelChooseCodeProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.viewModelChooseCountryProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.viewModelFilterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.viewModelFinishOpenLockProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.viewModelFinishPhotosProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.viewModelGetSmsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.viewModelHistoryProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.viewModelIntroProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.viewModelMainProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.viewModelOrderCarProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.viewModelPremiumProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.viewModelProfileProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.viewModelPromoCodeProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.viewModelRegistrationProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.viewModelRepeatSelfieProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.viewModelReportProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.viewModelSendSmsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.viewModelSplashProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.viewModelStartInfoProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.viewModelStartOpenLockProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.viewModelStartSelfieProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.viewModelSupportProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.viewModelTariffProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.viewModelViewCarProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new immutable map on every call, sized for 31 entries, pairing each class-name
      // string with its provider. The raw Provider casts let providers of concrete ViewModel types
      // sit in a map of Provider<ViewModel>. ImmutableMap.Builder.build throws
      // IllegalArgumentException if two entries share a key, so a duplicated name would fail at
      // the moment the map is requested.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(31).put("tech.selrilin.sunrent.ui.add_bank_card.ViewModelAddBankCard", ((Provider) viewModelAddBankCardProvider)).put("tech.selrilin.sunrent.ui.registration.agreement.ViewModelAgreement", ((Provider) viewModelAgreementProvider)).put("tech.selrilin.sunrent.ui.getsms.ViewModelAuthCall", ((Provider) viewModelAuthCallProvider)).put("tech.selrilin.sunrent.ui.base.ViewModelBase", ((Provider) viewModelBaseProvider)).put("tech.selrilin.sunrent.ui.bonuses.armenia.ViewModelBuyBonusesArmenia", ((Provider) viewModelBuyBonusesArmeniaProvider)).put("tech.selrilin.sunrent.ui.bonuses.ViewModelBuyBonuses", ((Provider) viewModelBuyBonusesProvider)).put("tech.selrilin.sunrent.ui.car.ViewModelChangeCountry", ((Provider) viewModelChangeCountryProvider)).put("tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode", ((Provider) viewModelChooseCodeProvider)).put("tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry", ((Provider) viewModelChooseCountryProvider)).put("tech.selrilin.sunrent.ui.filter.ViewModelFilter", ((Provider) viewModelFilterProvider)).put("tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock", ((Provider) viewModelFinishOpenLockProvider)).put("tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos", ((Provider) viewModelFinishPhotosProvider)).put("tech.selrilin.sunrent.ui.getsms.ViewModelGetSms", ((Provider) viewModelGetSmsProvider)).put("tech.selrilin.sunrent.ui.history.ViewModelHistory", ((Provider) viewModelHistoryProvider)).put("tech.selrilin.sunrent.ui.intro.ViewModelIntro", ((Provider) viewModelIntroProvider)).put("tech.selrilin.sunrent.ui.main.ViewModelMain", ((Provider) viewModelMainProvider)).put("tech.selrilin.sunrent.ui.car.ViewModelOrderCar", ((Provider) viewModelOrderCarProvider)).put("tech.selrilin.sunrent.ui.subscribe.ViewModelPremium", ((Provider) viewModelPremiumProvider)).put("tech.selrilin.sunrent.ui.profile.ViewModelProfile", ((Provider) viewModelProfileProvider)).put("tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode", ((Provider) viewModelPromoCodeProvider)).put("tech.selrilin.sunrent.ui.registration.ViewModelRegistration", ((Provider) viewModelRegistrationProvider)).put("tech.selrilin.sunrent.ui.repeat_selfie.ViewModelRepeatSelfie", ((Provider) viewModelRepeatSelfieProvider)).put("tech.selrilin.sunrent.ui.report.ViewModelReport", ((Provider) viewModelReportProvider)).put("tech.selrilin.sunrent.ui.sendsms.ViewModelSendSms", ((Provider) viewModelSendSmsProvider)).put("tech.selrilin.sunrent.ui.splash.ViewModelSplash", ((Provider) viewModelSplashProvider)).put("tech.selrilin.sunrent.ui.start_info.ViewModelStartInfo", ((Provider) viewModelStartInfoProvider)).put("tech.selrilin.sunrent.ui.start_open_lock.ViewModelStartOpenLock", ((Provider) viewModelStartOpenLockProvider)).put("tech.selrilin.sunrent.ui.start_selfie.ViewModelStartSelfie", ((Provider) viewModelStartSelfieProvider)).put("tech.selrilin.sunrent.ui.support.ViewModelSupport", ((Provider) viewModelSupportProvider)).put("tech.selrilin.sunrent.ui.tariff_description.ViewModelTariff", ((Provider) viewModelTariffProvider)).put("tech.selrilin.sunrent.ui.car.ViewModelViewCar", ((Provider) viewModelViewCarProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // The assisted map is empty, so every ViewModel here is reachable only through the provider
      // map above.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One provider class stands in for 31 separate factories. Each instance remembers an id, and
     * get() builds the ViewModel for that id. It reads singleton fields at call time, so it relies
     * on SingletonCImpl.initialize having finished.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Index into the switch in get(); the valid values are 0 through 30.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls get() on singleton providers, which are wrapped in DoubleCheck. The
        // first ViewModel that needs, say, RepositoryUser therefore triggers creation of that
        // repository and its whole dependency chain, and later ViewModels receive the same
        // instance. The ViewModel itself is always new.
        switch (id) {
          case 0: // tech.selrilin.sunrent.ui.add_bank_card.ViewModelAddBankCard 
          // Every ViewModel built here that takes RepositoryUser and RepositorySettings receives
          // the same two instances as all other screens.
          return (T) new ViewModelAddBankCard(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get());

          case 1: // tech.selrilin.sunrent.ui.registration.agreement.ViewModelAgreement 
          // The only case that builds its dependencies inline. UseCaseProvideAgreements and
          // UseCaseCheckAgreements are created fresh for each ViewModelAgreement and are not
          // shared with any other object in the graph.
          return (T) new ViewModelAgreement(new UseCaseProvideAgreements(), new UseCaseCheckAgreements());

          case 2: // tech.selrilin.sunrent.ui.getsms.ViewModelAuthCall 
          return (T) new ViewModelAuthCall(singletonCImpl.provideRepositoryAuthProvider.get());

          case 3: // tech.selrilin.sunrent.ui.base.ViewModelBase 
          // Takes no arguments. The base ViewModel is still keyed and mapped, so it can be
          // requested by class name like the others.
          return (T) new ViewModelBase();

          case 4: // tech.selrilin.sunrent.ui.bonuses.armenia.ViewModelBuyBonusesArmenia 
          // Cases 4 and 5 take identical arguments: the cached InteractorBuyBonuses and
          // RepositoryBonuses. That RepositoryBonuses is the same instance the interactor was
          // built with in singleton case 11.
          return (T) new ViewModelBuyBonusesArmenia(singletonCImpl.interactorBuyBonusesProvider.get(), singletonCImpl.provideRepositoryBonusesProvider.get());

          case 5: // tech.selrilin.sunrent.ui.bonuses.ViewModelBuyBonuses 
          return (T) new ViewModelBuyBonuses(singletonCImpl.interactorBuyBonusesProvider.get(), singletonCImpl.provideRepositoryBonusesProvider.get());

          case 6: // tech.selrilin.sunrent.ui.car.ViewModelChangeCountry 
          return (T) new ViewModelChangeCountry(singletonCImpl.useCaseAuthInteractorProvider.get());

          case 7: // tech.selrilin.sunrent.ui.country_code.ViewModelChooseCode 
          return (T) new ViewModelChooseCode(singletonCImpl.provideRepositoryTranslateProvider.get(), singletonCImpl.countryUseCaseProvider.get());

          case 8: // tech.selrilin.sunrent.ui.choose_country.ViewModelChooseCountry 
          // The argument order must match the ViewModelChooseCountry constructor exactly. The same
          // five dependencies, in the same order, also feed ViewModelSplash in case 24.
          return (T) new ViewModelChooseCountry(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryRegistrationProvider.get(), singletonCImpl.provideRepositoryTranslateProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.needShowMessagesProvider.get());

          case 9: // tech.selrilin.sunrent.ui.filter.ViewModelFilter 
          return (T) new ViewModelFilter(singletonCImpl.provideRepositoryKickProvider.get());

          case 10: // tech.selrilin.sunrent.ui.finish_open_lock.ViewModelFinishOpenLock 
          return (T) new ViewModelFinishOpenLock(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.openLockProvider.get());

          case 11: // tech.selrilin.sunrent.ui.finish_photos.ViewModelFinishPhotos 
          return (T) new ViewModelFinishPhotos(singletonCImpl.provideRepositoryPhotoProvider.get(), singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideUseCaseFinishRentProvider.get());

          case 12: // tech.selrilin.sunrent.ui.getsms.ViewModelGetSms 
          // UseCaseCountry, the second argument, was built from the same cached RepositoryCountry
          // that is passed separately as the fifth argument.
          return (T) new ViewModelGetSms(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.countryUseCaseProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.useCaseAuthInteractorProvider.get(), singletonCImpl.provideRepositoryCountryProvider.get());

          case 13: // tech.selrilin.sunrent.ui.history.ViewModelHistory 
          return (T) new ViewModelHistory(singletonCImpl.provideRepositoryHistoryProvider.get());

          case 14: // tech.selrilin.sunrent.ui.intro.ViewModelIntro 
          return (T) new ViewModelIntro(singletonCImpl.provideRepositorySettingsProvider.get());

          case 15: // tech.selrilin.sunrent.ui.main.ViewModelMain 
          // ViewModelMain is the only ViewModel that receives DefaultLocationTracker directly. The
          // first request here can create the FusedLocationProviderClient and the tracker, and,
          // through UseCaseDownloadCars, UseCaseFilterCars as well.
          return (T) new ViewModelMain(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.defaultLocationTrackerProvider.get(), singletonCImpl.useCaseDownloadCarsProvider.get());

          case 16: // tech.selrilin.sunrent.ui.car.ViewModelOrderCar 
          // ViewModelOrderCar takes the largest set, eleven singletons. Each use case it receives
          // (finish rent, beep, init drive, park, drive, open lock, light) was built from the same
          // RepositoryUser and RepositoryCar instances that are passed as its first two arguments.
          return (T) new ViewModelOrderCar(singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryPhotoProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.provideUseCaseFinishRentProvider.get(), singletonCImpl.provideBeepProvider.get(), singletonCImpl.initDriveProvider.get(), singletonCImpl.parkProvider.get(), singletonCImpl.driveProvider.get(), singletonCImpl.openLockProvider.get(), singletonCImpl.useCaseLightProvider.get());

          case 17: // tech.selrilin.sunrent.ui.subscribe.ViewModelPremium 
          return (T) new ViewModelPremium(singletonCImpl.provideRepositoryPremiumProvider.get(), singletonCImpl.useCaseLoadPremiumDescriptionsProvider.get());

          case 18: // tech.selrilin.sunrent.ui.profile.ViewModelProfile 
          return (T) new ViewModelProfile(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.provideRepositoryBankCardProvider.get(), singletonCImpl.useCaseAuthInteractorProvider.get(), singletonCImpl.payDebtProvider.get(), singletonCImpl.useCaseDeleteAccountProvider.get());

          case 19: // tech.selrilin.sunrent.ui.promocode.ViewModelPromoCode 
          return (T) new ViewModelPromoCode(singletonCImpl.provideRepositoryUserProvider.get());

          case 20: // tech.selrilin.sunrent.ui.registration.ViewModelRegistration 
          return (T) new ViewModelRegistration(singletonCImpl.provideRepositoryRegistrationProvider.get());

          case 21: // tech.selrilin.sunrent.ui.repeat_selfie.ViewModelRepeatSelfie 
          return (T) new ViewModelRepeatSelfie(singletonCImpl.repeatSelfieProvider.get());

          case 22: // tech.selrilin.sunrent.ui.report.ViewModelReport 
          return (T) new ViewModelReport(singletonCImpl.provideRepositoryUserProvider.get());

          case 23: // tech.selrilin.sunrent.ui.sendsms.ViewModelSendSms 
          return (T) new ViewModelSendSms(singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryRegistrationProvider.get(), singletonCImpl.useCaseAuthInteractorProvider.get(), singletonCImpl.provideRepositoryTranslateProvider.get());

          case 24: // tech.selrilin.sunrent.ui.splash.ViewModelSplash 
          return (T) new ViewModelSplash(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryRegistrationProvider.get(), singletonCImpl.provideRepositoryTranslateProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.needShowMessagesProvider.get());

          case 25: // tech.selrilin.sunrent.ui.start_info.ViewModelStartInfo 
          return (T) new ViewModelStartInfo(singletonCImpl.saveInfoMessageIdProvider.get());

          case 26: // tech.selrilin.sunrent.ui.start_open_lock.ViewModelStartOpenLock 
          // The cached UseCaseInitDrive here is the same instance passed to ViewModelOrderCar,
          // ViewModelStartSelfie and ViewModelTariff.
          return (T) new ViewModelStartOpenLock(singletonCImpl.openLockProvider.get(), singletonCImpl.initDriveProvider.get());

          case 27: // tech.selrilin.sunrent.ui.start_selfie.ViewModelStartSelfie 
          return (T) new ViewModelStartSelfie(singletonCImpl.initDriveProvider.get(), singletonCImpl.provideRepositoryPhotoProvider.get());

          case 28: // tech.selrilin.sunrent.ui.support.ViewModelSupport 
          return (T) new ViewModelSupport(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get());

          case 29: // tech.selrilin.sunrent.ui.tariff_description.ViewModelTariff 
          return (T) new ViewModelTariff(singletonCImpl.bookProvider.get(), singletonCImpl.initDriveProvider.get());

          case 30: // tech.selrilin.sunrent.ui.car.ViewModelViewCar 
          // The image-link use case received here was built from the same RepositoryCar and
          // RepositorySettings that are also passed directly as the first and third arguments.
          return (T) new ViewModelViewCar(singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get(), singletonCImpl.useCaseDownloadTariffsProvider.get(), singletonCImpl.useCaseICarImageLinkProvider.get());

          // Reached only if an id outside 0 to 30 was given at construction; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lives across configuration changes of an activity. It creates activity
   * components and owns one ActivityRetainedLifecycle, which is cached after first access.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same object on every
     * call for this component instance, while a different retained component gets its own.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built from here all share this retained component and therefore its
      // single lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the other providers, with only id 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The retained lifecycle comes from a static factory method with no inputs. The
          // DoubleCheck wrapper in initialize is what limits it to one per component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a service. It keeps the singleton reference and nothing else, so services see
   * only singleton bindings.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns one provider field for each application-wide binding. Every field
   * except sharedPrefImplProvider is wrapped in DoubleCheck, so each object is created once on
   * first use and then reused by every child component.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Field order here follows the order in which initialize assigns them, not the
     * SwitchingProvider ids. The id stored in each provider, not its position, decides what gets
     * built.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<SharedPrefImpl> sharedPrefImplProvider;

    /**
     * Exposes the one SharedPrefImpl as SharedPref. The cookie jar, the host interceptor, the
     * user, settings, country and car repositories and two use cases all read this same instance.
     */
    private Provider<SharedPref> provideSharedPreferencesProvider;

    private Provider<SessionCookieJar> provideSessionCookieJarProvider;

    private Provider<HostSelectionInterceptor> provideHostSelectionInterceptorProvider;

    /**
     * Client for NetworkApi, carrying the cookie jar and the host selection interceptor.
     */
    private Provider<OkHttpClient> provideOKHttpClientProvider;

    private Provider<NetworkApi> provideNetworkApiProvider;

    /**
     * Second client, for DefaultNetworkApi. It is built with the same cookie jar instance but
     * without the host selection interceptor.
     */
    private Provider<OkHttpClient> provideDefaultOKHttpClientProvider;

    private Provider<DefaultNetworkApi> provideDefaultNetworkApiProvider;

    /**
     * The repositories and use cases from here down are what ViewModelCImpl reads. Their own
     * dependencies resolve through the network and preference providers above.
     */
    private Provider<RepositoryUser> provideRepositoryUserProvider;

    private Provider<RepositorySettings> provideRepositorySettingsProvider;

    private Provider<RepositoryAuth> provideRepositoryAuthProvider;

    private Provider<RepositoryBonuses> provideRepositoryBonusesProvider;

    private Provider<InteractorBuyBonuses> interactorBuyBonusesProvider;

    private Provider<InteractorAuth> useCaseAuthInteractorProvider;

    private Provider<RepositoryTranslate> provideRepositoryTranslateProvider;

    private Provider<RepositoryCountry> provideRepositoryCountryProvider;

    private Provider<UseCaseCountry> countryUseCaseProvider;

    private Provider<RepositoryRegistration> provideRepositoryRegistrationProvider;

    private Provider<UseCaseShowMessages> needShowMessagesProvider;

    /**
     * Holds the RepositoryCar binding. Most car-related use cases and several ViewModels read this
     * one cached instance.
     */
    private Provider<RepositoryCar> provideRepositoryKickProvider;

    private Provider<UseCaseOpenLock> openLockProvider;

    private Provider<RepositoryPhoto> provideRepositoryPhotoProvider;

    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<DefaultLocationTracker> defaultLocationTrackerProvider;

    private Provider<UseCaseFinishRent> provideUseCaseFinishRentProvider;

    private Provider<RepositoryHistory> provideRepositoryHistoryProvider;

    /**
     * Read only while building UseCaseDownloadCars in case 26; no ViewModel receives it directly.
     */
    private Provider<UseCaseFilterCars> useCaseFilterCarsProvider;

    private Provider<UseCaseDownloadCars> useCaseDownloadCarsProvider;

    private Provider<UseCaseBeep> provideBeepProvider;

    private Provider<UseCaseInitDrive> initDriveProvider;

    private Provider<UseCasePark> parkProvider;

    private Provider<UseCaseDrive> driveProvider;

    private Provider<UseCaseLight> useCaseLightProvider;

    private Provider<RepositoryPremium> provideRepositoryPremiumProvider;

    private Provider<UseCaseLoadPremiumDescriptions> useCaseLoadPremiumDescriptionsProvider;

    private Provider<RepositoryBankCard> provideRepositoryBankCardProvider;

    private Provider<UseCasePayDebt> payDebtProvider;

    private Provider<UseCaseDeleteAccount> useCaseDeleteAccountProvider;

    private Provider<UseCaseRepeatSelfie> repeatSelfieProvider;

    private Provider<UseCaseSaveInfoMessageId> saveInfoMessageIdProvider;

    private Provider<UseCaseBook> bookProvider;

    private Provider<UseCaseDownloadTariffs> useCaseDownloadTariffsProvider;

    private Provider<UseCaseICarImageLink> useCaseICarImageLinkProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module is stored before initialize runs. The providers for SharedPrefImpl,
      // RepositoryCountry, DefaultLocationTracker and the location client read it when they first
      // build.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assigns every field without creating any service object, because DoubleCheck.provider only
      // wraps the SwitchingProvider. Providers read sibling fields lazily at get() time, so the
      // assignment order here is free, but every field must be set before the first get(). That
      // holds because this runs inside the constructor.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      // Left unwrapped so the next line can wrap it as the SharedPref binding. A direct get() on
      // this field would build a new SharedPrefImpl each time; all shown uses go through the
      // wrapped field instead.
      this.sharedPrefImplProvider = new SwitchingProvider<>(singletonCImpl, 5);
      // The raw cast lets a Provider<SharedPrefImpl> serve as a Provider<SharedPref>.
      // SharedPrefImpl must therefore implement SharedPref, or the casts in dependent cases will
      // fail.
      this.provideSharedPreferencesProvider = DoubleCheck.provider((Provider) sharedPrefImplProvider);
      this.provideSessionCookieJarProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideHostSelectionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      // Id 3 builds the client that carries the interceptor, and the second OkHttpClient binding
      // uses id 8. Mixing them up would swap which API gets the host selection interceptor.
      this.provideOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.provideDefaultOKHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.provideDefaultNetworkApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      // Id 0 is RepositoryUser. On its first get(), case 0 asks for NetworkApi (id 1), which needs
      // Retrofit (id 2) and the client (id 3). The client needs the cookie jar (id 4), which needs
      // SharedPref (id 5), and then the interceptor (id 6), which reuses the cached SharedPref.
      // Case 0 then reuses SharedPref and builds DefaultNetworkApi (id 7) from the cached Retrofit
      // and a new client (id 8) around the cached cookie jar. Nine objects are created once, and
      // later calls return the cached ones.
      this.provideRepositoryUserProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.provideRepositorySettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.provideRepositoryAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideRepositoryBonusesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.interactorBuyBonusesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.useCaseAuthInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideRepositoryTranslateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.provideRepositoryCountryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.countryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.provideRepositoryRegistrationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.needShowMessagesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.provideRepositoryKickProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.openLockProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.provideRepositoryPhotoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      // DefaultLocationTracker (id 23) depends on the location client (id 24). Both are cached,
      // and the tracker is shared by UseCaseFinishRent, UseCaseBook and ViewModelMain.
      this.defaultLocationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.provideUseCaseFinishRentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.provideRepositoryHistoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.useCaseFilterCarsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // UseCaseDownloadCars (id 26) takes UseCaseFilterCars (id 27) from the previous line's
      // provider, so both end up holding the same RepositoryCar.
      this.useCaseDownloadCarsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.provideBeepProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.initDriveProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.parkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.driveProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.useCaseLightProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideRepositoryPremiumProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.useCaseLoadPremiumDescriptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideRepositoryBankCardProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.payDebtProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      this.useCaseDeleteAccountProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.repeatSelfieProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.saveInfoMessageIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.bookProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      this.useCaseDownloadTariffsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.useCaseICarImageLinkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
    }

    /**
     * Nothing is set on App here; the call returns without touching it.
     */
    @Override
    public void injectApp(App app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no Boolean value is contributed for this option.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained-component builder bound to this singleton. Retained
      // components built from it share the singleton's cached objects.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service component built from the returned builder reaches the same cached singletons
      // as the activity side.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Id-switch provider for singleton bindings, with ids 0 to 42. It holds no cache itself;
     * caching comes from the DoubleCheck wrapper placed around it in initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case resolves its dependencies through the cached fields rather than calling other
        // cases directly. A dependency is therefore built at most once, even when several cases
        // need it.
        switch (id) {
          case 0: // tech.selrilin.sunrent.data.repository.RepositoryUser 
          // RepositoryUser receives both API interfaces plus SharedPref, so its first creation
          // pulls in nearly the whole network stack.
          return (T) ModuleRepository_ProvideRepositoryUserFactory.provideRepositoryUser(singletonCImpl.provideNetworkApiProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideDefaultNetworkApiProvider.get());

          case 1: // tech.selrilin.sunrent.data.api.NetworkApi 
          // NetworkApi is built from the shared Retrofit and the client that carries the host
          // interceptor.
          return (T) ModuleNetworkApi_ProvideNetworkApiFactory.provideNetworkApi(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.provideOKHttpClientProvider.get());

          case 2: // retrofit2.Retrofit 
          // Retrofit takes no inputs and is shared by both API bindings, which differ only in the
          // OkHttpClient passed alongside it.
          return (T) ModuleNetworkApi_ProvideRetrofitFactory.provideRetrofit();

          case 3: // okhttp3.OkHttpClient 
          // The cookie jar and the interceptor are both cached. This client shares the cookie jar
          // with the id 8 client and the interceptor with RepositorySettings.
          return (T) ModuleNetworkApi_ProvideOKHttpClientFactory.provideOKHttpClient(singletonCImpl.provideSessionCookieJarProvider.get(), singletonCImpl.provideHostSelectionInterceptorProvider.get());

          case 4: // tech.selrilin.sunrent.utils.SessionCookieJar 
          // The cookie jar reads from SharedPref, so SharedPref is always built before the first
          // HTTP client.
          return (T) ModuleNetworkApi_ProvideSessionCookieJarFactory.provideSessionCookieJar(singletonCImpl.provideSharedPreferencesProvider.get());

          case 5: // tech.selrilin.sunrent.data.preferences.SharedPrefImpl 
          // Constructed directly with the application Context from the module. Because id 5 is
          // reached only through the DoubleCheck wrapper, one SharedPrefImpl exists per singleton
          // component.
          return (T) new SharedPrefImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // tech.selrilin.sunrent.data.network.HostSelectionInterceptor 
          // The interceptor also depends on SharedPref, which is already cached by the time the
          // client reaches this case.
          return (T) ModuleNetworkApi_ProvideHostSelectionInterceptorFactory.provideHostSelectionInterceptor(singletonCImpl.provideSharedPreferencesProvider.get());

          case 7: // tech.selrilin.sunrent.data.api.DefaultNetworkApi 
          // Uses the same Retrofit as NetworkApi but pairs it with the id 8 client.
          return (T) ModuleDefaultNetworkApi_ProvideDefaultNetworkApiFactory.provideDefaultNetworkApi(singletonCImpl.provideRetrofitProvider.get(), singletonCImpl.provideDefaultOKHttpClientProvider.get());

          case 8: // okhttp3.OkHttpClient 
          return (T) ModuleDefaultNetworkApi_ProvideOKHttpClientFactory.provideOKHttpClient(singletonCImpl.provideSessionCookieJarProvider.get());

          case 9: // tech.selrilin.sunrent.data.repository.RepositorySettings 
          // RepositorySettings receives the same HostSelectionInterceptor instance that sits
          // inside the NetworkApi client.
          return (T) ModuleRepository_ProvideRepositorySettingsFactory.provideRepositorySettings(singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideNetworkApiProvider.get(), singletonCImpl.provideHostSelectionInterceptorProvider.get());

          case 10: // tech.selrilin.sunrent.data.repository.RepositoryAuth 
          return (T) ModuleRepository_ProvideRepositoryAuthFactory.provideRepositoryAuth(singletonCImpl.provideNetworkApiProvider.get());

          case 11: // tech.selrilin.sunrent.domain.usecase.InteractorBuyBonuses 
          // Constructed directly rather than through a module. It needs RepositoryBonuses (id 12),
          // which comes later in the switch but was already assigned in initialize.
          return (T) new InteractorBuyBonuses(singletonCImpl.provideRepositoryBonusesProvider.get(), singletonCImpl.provideRepositoryUserProvider.get());

          case 12: // tech.selrilin.sunrent.data.repository.RepositoryBonuses 
          return (T) ModuleRepository_ProvideRepositoryBonusesFactory.provideRepositoryBonuses(singletonCImpl.provideNetworkApiProvider.get());

          case 13: // tech.selrilin.sunrent.domain.usecase.InteractorAuth 
          // InteractorAuth combines the auth, user and settings repositories; ViewModel cases 6,
          // 12, 18 and 23 share this one instance.
          return (T) ModuleUseCase_UseCaseAuthInteractorFactory.useCaseAuthInteractor(singletonCImpl.provideRepositoryAuthProvider.get(), singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get());

          case 14: // tech.selrilin.sunrent.data.repository.RepositoryTranslate 
          return (T) ModuleRepository_ProvideRepositoryTranslateFactory.provideRepositoryTranslate(singletonCImpl.provideNetworkApiProvider.get(), singletonCImpl.provideDefaultNetworkApiProvider.get());

          case 15: // tech.selrilin.sunrent.domain.usecase.UseCaseCountry 
          return (T) ModuleUseCase_CountryUseCaseFactory.countryUseCase(singletonCImpl.provideRepositoryCountryProvider.get());

          case 16: // tech.selrilin.sunrent.data.repository.RepositoryCountry 
          // RepositoryCountry reads the module Context on each build call, but because it is
          // cached that happens once. It also depends on RepositoryTranslate (id 14).
          return (T) ModuleRepository_ProvideRepositoryCountryFactory.provideRepositoryCountry(singletonCImpl.provideSharedPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRepositoryTranslateProvider.get());

          case 17: // tech.selrilin.sunrent.data.repository.RepositoryRegistration 
          return (T) ModuleRepository_ProvideRepositoryRegistrationFactory.provideRepositoryRegistration(singletonCImpl.provideNetworkApiProvider.get());

          case 18: // tech.selrilin.sunrent.domain.usecase.UseCaseShowMessages 
          return (T) ModuleUseCase_NeedShowMessagesFactory.needShowMessages(singletonCImpl.provideSharedPreferencesProvider.get());

          case 19: // tech.selrilin.sunrent.data.repository.RepositoryCar 
          return (T) ModuleRepository_ProvideRepositoryKickFactory.provideRepositoryKick(singletonCImpl.provideNetworkApiProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 20: // tech.selrilin.sunrent.domain.usecase.UseCaseOpenLock 
          return (T) ModuleUseCase_OpenLockFactory.openLock(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get());

          case 21: // tech.selrilin.sunrent.data.repository.RepositoryPhoto 
          // Takes no inputs.
          return (T) ModuleRepository_ProvideRepositoryPhotoFactory.provideRepositoryPhoto();

          case 22: // tech.selrilin.sunrent.domain.usecase.UseCaseFinishRent 
          // The finish-rent use case needs four singletons, including the location tracker, so its
          // first use can also create the location client.
          return (T) ModuleUseCase_ProvideUseCaseFinishRentFactory.provideUseCaseFinishRent(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.provideRepositoryPhotoProvider.get(), singletonCImpl.defaultLocationTrackerProvider.get());

          case 23: // tech.selrilin.sunrent.data.location.DefaultLocationTracker 
          // Uses the Application from the module, not the plain Context that SharedPrefImpl
          // receives.
          return (T) new DefaultLocationTracker(singletonCImpl.provideFusedLocationProviderClientProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 24: // com.google.android.gms.location.FusedLocationProviderClient 
          return (T) AppModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 25: // tech.selrilin.sunrent.data.repository.RepositoryHistory 
          return (T) ModuleRepository_ProvideRepositoryHistoryFactory.provideRepositoryHistory(singletonCImpl.provideNetworkApiProvider.get());

          case 26: // tech.selrilin.sunrent.domain.usecase.UseCaseDownloadCars 
          return (T) new UseCaseDownloadCars(singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.useCaseFilterCarsProvider.get());

          case 27: // tech.selrilin.sunrent.domain.usecase.UseCaseFilterCars 
          return (T) new UseCaseFilterCars(singletonCImpl.provideRepositoryKickProvider.get());

          case 28: // tech.selrilin.sunrent.domain.usecase.UseCaseBeep 
          return (T) ModuleUseCase_ProvideBeepFactory.provideBeep(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get());

          case 29: // tech.selrilin.sunrent.domain.usecase.UseCaseInitDrive 
          return (T) ModuleUseCase_InitDriveFactory.initDrive(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.provideRepositoryPhotoProvider.get());

          case 30: // tech.selrilin.sunrent.domain.usecase.UseCasePark 
          return (T) ModuleUseCase_ParkFactory.park(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get());

          case 31: // tech.selrilin.sunrent.domain.usecase.UseCaseDrive 
          return (T) ModuleUseCase_DriveFactory.drive(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get());

          case 32: // tech.selrilin.sunrent.domain.usecase.UseCaseLight 
          return (T) new UseCaseLight(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get());

          case 33: // tech.selrilin.sunrent.data.repository.RepositoryPremium 
          return (T) ModuleRepository_ProvideRepositoryPremiumFactory.provideRepositoryPremium(singletonCImpl.provideNetworkApiProvider.get());

          case 34: // tech.selrilin.sunrent.domain.usecase.UseCaseLoadPremiumDescriptions 
          return (T) new UseCaseLoadPremiumDescriptions(singletonCImpl.provideRepositoryPremiumProvider.get(), singletonCImpl.provideRepositoryUserProvider.get());

          case 35: // tech.selrilin.sunrent.data.repository.RepositoryBankCard 
          return (T) ModuleRepository_ProvideRepositoryBankCardFactory.provideRepositoryBankCard(singletonCImpl.provideNetworkApiProvider.get());

          case 36: // tech.selrilin.sunrent.domain.usecase.UseCasePayDebt 
          return (T) ModuleUseCase_PayDebtFactory.payDebt(singletonCImpl.provideRepositoryBankCardProvider.get());

          case 37: // tech.selrilin.sunrent.domain.usecase.UseCaseDeleteAccount 
          return (T) new UseCaseDeleteAccount(singletonCImpl.provideRepositoryUserProvider.get());

          case 38: // tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie 
          return (T) ModuleUseCase_RepeatSelfieFactory.repeatSelfie(singletonCImpl.provideRepositoryUserProvider.get());

          case 39: // tech.selrilin.sunrent.domain.usecase.UseCaseSaveInfoMessageId 
          return (T) ModuleUseCase_SaveInfoMessageIdFactory.saveInfoMessageId(singletonCImpl.provideSharedPreferencesProvider.get());

          case 40: // tech.selrilin.sunrent.domain.usecase.UseCaseBook 
          return (T) ModuleUseCase_BookFactory.book(singletonCImpl.provideRepositoryUserProvider.get(), singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.defaultLocationTrackerProvider.get());

          case 41: // tech.selrilin.sunrent.domain.usecase.UseCaseDownloadTariffs 
          return (T) new UseCaseDownloadTariffs(singletonCImpl.provideRepositoryKickProvider.get());

          case 42: // tech.selrilin.sunrent.domain.usecase.UseCaseICarImageLink 
          return (T) new UseCaseICarImageLink(singletonCImpl.provideRepositoryKickProvider.get(), singletonCImpl.provideRepositorySettingsProvider.get());

          // Any id outside 0 to 42 reaches here. All ids come from initialize, so this fires only
          // if a field is given an id that has no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
