/*
 * Declares the Dagger and Hilt component tree for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it, ActivityC and ViewModelC below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. Each parent-child
 * link comes from a small builder module that names the child as a subcomponent and binds its
 * Builder to the matching Hilt builder interface; the parent installs that module and implements
 * the Hilt entry point the component managers use to fetch that builder. Children see every
 * binding of their ancestors, so DatabaseModule and NetworkModule bindings reach every level.
 */
package com.brimevik.smotrofon;

import com.brimevik.smotrofon.di.DatabaseModule;
import com.brimevik.smotrofon.di.NetworkModule;
import com.brimevik.smotrofon.ui.MainActivity_GeneratedInjector;
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel_HiltModules;
import com.brimevik.smotrofon.ui.channels.content.about.AboutFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.channels.content.subscribed.UsersSubscribedListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.channels.content.subscribers.UsersSubscribersListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.channels.list.ChannelsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel_HiltModules;
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel_HiltModules;
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentViewModel_HiltModules;
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoViewModel_HiltModules;
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel_HiltModules;
import com.brimevik.smotrofon.ui.like.LikesViewModel_HiltModules;
import com.brimevik.smotrofon.ui.media.list.MediaListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.media.list.MediaListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.media.trends.MediaTrendsFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.media.trends.MediaTrendsViewModel_HiltModules;
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel_HiltModules;
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.onboarding.OnboardingFirstFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.onboarding.OnboardingFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.onboarding.OnboardingSecondFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.onboarding.OnboardingThirdFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.report.ReportViewModel_HiltModules;
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.audio.add.AddAudioFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.audio.add.AddAudioViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.course.add.AddCourseFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.course.edit.EditCourseFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.license.LicenseFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.login.LoginUserFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.login.LoginViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.profile.ProfileViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.registration.RegistrationUserFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.registration.RegistrationViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.settings.SettingsFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.settings.SettingsViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.video.add.AddVideoFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.video.add.AddVideoViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.video.edit.EditVideoFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.video.edit.EditVideoViewModel_HiltModules;
import com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListFragment_GeneratedInjector;
import com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel_HiltModules;
import com.brimevik.smotrofon.ui.viewmodels.ListingViewModel_HiltModules;
import com.brimevik.smotrofon.ui.viewmodels.MainViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component declarations; it has no fields or methods of its own, and all of its
 * meaning lies in the nested modules and components and in which component installs which module.
 */
public final class AppClass_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated; code refers only to its nested
   * interfaces and classes, never to an instance.
   */
  private AppClass_HiltComponents() {
  }

  /**
   * Installed only by FragmentC, so ViewWithFragmentC becomes a child of FragmentC. A
   * view-with-fragment component can therefore only be built after a fragment component exists,
   * and it sees fragment-level bindings on top of everything from ActivityC upward.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that only knows ViewWithFragmentComponentBuilder receive the concrete
     * ViewWithFragmentC.Builder. FragmentC implements
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, which is the route by which
     * this bound builder is handed out from the fragment component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of the activity component. A fragment
   * component is thus always created from the component of its host activity, and it inherits the
   * activity, retained and singleton bindings in that order of ancestry.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the generic FragmentComponentBuilder to FragmentC.Builder. ActivityC implements
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, so the fragment side obtains
     * this builder from the activity component rather than from anywhere higher in the tree.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, making ViewC a sibling of FragmentC rather than its child. A
   * plain view component therefore sees activity-level bindings but none that FragmentC adds;
   * ViewWithFragmentC covers the case where fragment bindings are needed.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds the generic ViewComponentBuilder to ViewC.Builder. ActivityC exposes this builder
     * through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC and not by ActivityC. ViewModelC is therefore a sibling of
   * ActivityC: a view model can draw on retained-level and singleton bindings, but it has no
   * access to activity, fragment or view bindings.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The ViewModelComponentBuilder bound here lives in ActivityRetainedC, so by inheritance it is
     * also visible inside ActivityC and FragmentC. This is how components below the retained level
     * can reach a view-model builder without installing ViewModelCBuilderModule themselves.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is built under a retained component. Under
   * Hilt the retained component outlives a configuration change, which lets a recreated activity
   * attach to the same retained parent.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityComponentBuilder to ActivityC.Builder. ActivityRetainedC implements
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, so the activity component is
     * always obtained through its retained parent.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by the root SingletonC, making ActivityRetainedC a direct child of the
   * application-wide component.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC implements the ActivityRetainedComponentBuilderEntryPoint wrapper. That entry
     * point is the path from the application component to this bound builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so ServiceC is a sibling of ActivityRetainedC. Services see only
   * singleton-level bindings and nothing bound for activities or view models.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * SingletonC implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, which
     * exposes the builder bound here.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Activity-level component. It installs the builder modules for FragmentC and ViewC, which makes
   * both of them its children. MainActivity_GeneratedInjector is the only activity injector it
   * implements, so MainActivity is the only activity it can inject; another injected activity
   * would need its injector interface added here. The DefaultViewModelFactories and
   * HiltViewModelFactory entry points give the activity access to view-model factory wiring that
   * draws on ViewModelC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Has an empty body, so every method comes from ActivityComponentBuilder; this concrete type
    // is the one ActivityCBuilderModule binds to that interface.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Has no modules of its own and no injector interfaces. Every binding it offers is inherited
   * from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Has an empty body, so it accepts exactly what ViewComponentBuilder declares.
     * ViewCBuilderModule binds this type to that interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model component, with one BindsModule per view model plus the HiltViewModelFactory
   * module. Each BindsModule listed here has a KeyModule for the same view model in
   * ActivityRetainedC; a view model added to one list should also be added to the other. Two view
   * models share the simple name UserDisciplinesListViewModel, from two different packages. Java
   * lets only one of them be imported by simple name, so the other is written out fully qualified.
   */
  @Subcomponent(
      modules = {
          AddAudioViewModel_HiltModules.BindsModule.class,
          AddCourseViewModel_HiltModules.BindsModule.class,
          AddShortVideoViewModel_HiltModules.BindsModule.class,
          AddUserDisciplineViewModel_HiltModules.BindsModule.class,
          AddVideoLessonViewModel_HiltModules.BindsModule.class,
          AddVideoViewModel_HiltModules.BindsModule.class,
          ChannelsViewModel_HiltModules.BindsModule.class,
          CommentsListViewModel_HiltModules.BindsModule.class,
          ContragentsListViewModel_HiltModules.BindsModule.class,
          CourseLessonInfoViewModel_HiltModules.BindsModule.class,
          CourseLessonsListViewModel_HiltModules.BindsModule.class,
          CoursesLessonStepsViewModel_HiltModules.BindsModule.class,
          CoursesLessonsListViewModel_HiltModules.BindsModule.class,
          CoursesListViewModel_HiltModules.BindsModule.class,
          EditAudioViewModel_HiltModules.BindsModule.class,
          EditCourseViewModel_HiltModules.BindsModule.class,
          EditUserDisciplineViewModel_HiltModules.BindsModule.class,
          EditVideoLessonViewModel_HiltModules.BindsModule.class,
          EditVideoViewModel_HiltModules.BindsModule.class,
          LessonInfoViewModel_HiltModules.BindsModule.class,
          LessonsContentViewModel_HiltModules.BindsModule.class,
          LessonsListViewModel_HiltModules.BindsModule.class,
          LikesViewModel_HiltModules.BindsModule.class,
          ListingViewModel_HiltModules.BindsModule.class,
          LocalCoursesLessonsListViewModel_HiltModules.BindsModule.class,
          LocalLessonsListViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MediaListViewModel_HiltModules.BindsModule.class,
          MediaTrendsViewModel_HiltModules.BindsModule.class,
          MediaViewModel_HiltModules.BindsModule.class,
          MessagesListViewModel_HiltModules.BindsModule.class,
          ProfileAudioListViewModel_HiltModules.BindsModule.class,
          ProfileCoursesListViewModel_HiltModules.BindsModule.class,
          ProfileLessonsListViewModel_HiltModules.BindsModule.class,
          ProfileVideoListViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          StepsInfoViewModel_HiltModules.BindsModule.class,
          UserContentViewModel_HiltModules.BindsModule.class,
          UserCoursesListViewModel_HiltModules.BindsModule.class,
          UserDisciplinesListViewModel_HiltModules.BindsModule.class,
          com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel_HiltModules.BindsModule.class,
          UserSubscribedListViewModel_HiltModules.BindsModule.class,
          UserSubscribersListViewModel_HiltModules.BindsModule.class,
          VideoCourseViewerViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Has an empty body, so it offers only the methods of ViewModelComponentBuilder.
    // ViewModelCBuilderModule binds it in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own. Because it is a child of FragmentC, it sees fragment bindings as
   * well as everything from ActivityC upward, unlike ViewC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Has an empty body, so it relies on ViewWithFragmentComponentBuilder for all its methods.
     * ViewWithFragmentCBuilderModule binds it inside FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Retained component between the application and each activity. It installs
   * ActivityCBuilderModule and ViewModelCBuilderModule, making ActivityC and ViewModelC its
   * children. It also holds each view model's KeyModule, and bindings placed at this level are
   * inherited by ActivityC and FragmentC, where the DefaultViewModelFactories entry points are
   * implemented. The lifecycle module and lifecycle entry point expose the retained lifecycle to
   * code holding this component. The same fully qualified name appears here to separate the two
   * UserDisciplinesListViewModel modules.
   */
  @Subcomponent(
      modules = {
          AddAudioViewModel_HiltModules.KeyModule.class,
          AddCourseViewModel_HiltModules.KeyModule.class,
          AddShortVideoViewModel_HiltModules.KeyModule.class,
          AddUserDisciplineViewModel_HiltModules.KeyModule.class,
          AddVideoLessonViewModel_HiltModules.KeyModule.class,
          AddVideoViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChannelsViewModel_HiltModules.KeyModule.class,
          CommentsListViewModel_HiltModules.KeyModule.class,
          ContragentsListViewModel_HiltModules.KeyModule.class,
          CourseLessonInfoViewModel_HiltModules.KeyModule.class,
          CourseLessonsListViewModel_HiltModules.KeyModule.class,
          CoursesLessonStepsViewModel_HiltModules.KeyModule.class,
          CoursesLessonsListViewModel_HiltModules.KeyModule.class,
          CoursesListViewModel_HiltModules.KeyModule.class,
          EditAudioViewModel_HiltModules.KeyModule.class,
          EditCourseViewModel_HiltModules.KeyModule.class,
          EditUserDisciplineViewModel_HiltModules.KeyModule.class,
          EditVideoLessonViewModel_HiltModules.KeyModule.class,
          EditVideoViewModel_HiltModules.KeyModule.class,
          LessonInfoViewModel_HiltModules.KeyModule.class,
          LessonsContentViewModel_HiltModules.KeyModule.class,
          LessonsListViewModel_HiltModules.KeyModule.class,
          LikesViewModel_HiltModules.KeyModule.class,
          ListingViewModel_HiltModules.KeyModule.class,
          LocalCoursesLessonsListViewModel_HiltModules.KeyModule.class,
          LocalLessonsListViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MediaListViewModel_HiltModules.KeyModule.class,
          MediaTrendsViewModel_HiltModules.KeyModule.class,
          MediaViewModel_HiltModules.KeyModule.class,
          MessagesListViewModel_HiltModules.KeyModule.class,
          ProfileAudioListViewModel_HiltModules.KeyModule.class,
          ProfileCoursesListViewModel_HiltModules.KeyModule.class,
          ProfileLessonsListViewModel_HiltModules.KeyModule.class,
          ProfileVideoListViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          StepsInfoViewModel_HiltModules.KeyModule.class,
          UserContentViewModel_HiltModules.KeyModule.class,
          UserCoursesListViewModel_HiltModules.KeyModule.class,
          UserDisciplinesListViewModel_HiltModules.KeyModule.class,
          com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel_HiltModules.KeyModule.class,
          UserSubscribedListViewModel_HiltModules.KeyModule.class,
          UserSubscribersListViewModel_HiltModules.KeyModule.class,
          VideoCourseViewerViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Has an empty body, so all its methods come from ActivityRetainedComponentBuilder.
    // ActivityRetainedCBuilderModule binds it in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and implements no injector interface. As declared, it carries only
   * ServiceComponent and the bindings inherited from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Has an empty body, so it relies on ServiceComponentBuilder for its methods.
     * ServiceCBuilderModule binds it in SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppClass_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Fragment-level component, with one injector interface per injectable fragment and a builder
   * module that makes ViewWithFragmentC its child. Two fragments share the simple name
   * UserDisciplinesListFragment, so the one from the user.discipline.list package is written fully
   * qualified. A new injected fragment needs its injector interface added here. Missing that
   * interface would leave the fragment with no inject method on this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AboutFragment_GeneratedInjector,
      UsersSubscribedListFragment_GeneratedInjector,
      UsersSubscribersListFragment_GeneratedInjector,
      ChannelsListFragment_GeneratedInjector,
      UserDisciplinesListFragment_GeneratedInjector,
      CourseLessonsListFragment_GeneratedInjector,
      CoursesListFragment_GeneratedInjector,
      CourseLessonInfoFragment_GeneratedInjector,
      CoursesLessonsListFragment_GeneratedInjector,
      LocalCoursesLessonsListFragment_GeneratedInjector,
      CoursesLessonStepsFragment_GeneratedInjector,
      UserCoursesListFragment_GeneratedInjector,
      VideoCourseViewerFragment_GeneratedInjector,
      CommentsListFragment_GeneratedInjector,
      LessonInfoFragment_GeneratedInjector,
      LessonsListFragment_GeneratedInjector,
      LocalLessonsListFragment_GeneratedInjector,
      StepsInfoFragment_GeneratedInjector,
      MediaListFragment_GeneratedInjector,
      MediaTrendsFragment_GeneratedInjector,
      MediaViewerFragment_GeneratedInjector,
      ContragentsListFragment_GeneratedInjector,
      MessagesListFragment_GeneratedInjector,
      OnboardingFirstFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      OnboardingSecondFragment_GeneratedInjector,
      OnboardingThirdFragment_GeneratedInjector,
      AddShortVideoFragment_GeneratedInjector,
      AddAudioFragment_GeneratedInjector,
      EditAudioFragment_GeneratedInjector,
      ProfileAudioListFragment_GeneratedInjector,
      AddCourseFragment_GeneratedInjector,
      EditCourseFragment_GeneratedInjector,
      ProfileCoursesListFragment_GeneratedInjector,
      AddUserDisciplineFragment_GeneratedInjector,
      EditUserDisciplineFragment_GeneratedInjector,
      com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListFragment_GeneratedInjector,
      AddVideoLessonFragment_GeneratedInjector,
      EditVideoLessonFragment_GeneratedInjector,
      ProfileLessonsListFragment_GeneratedInjector,
      LicenseFragment_GeneratedInjector,
      LoginUserFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      RegistrationUserFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      AddVideoFragment_GeneratedInjector,
      EditVideoFragment_GeneratedInjector,
      ProfileVideoListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Has an empty body, so it takes exactly what FragmentComponentBuilder declares.
    // FragmentCBuilderModule binds it inside ActivityC, so one can only be built from an activity
    // component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }
}
