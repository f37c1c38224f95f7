/*
 * Builds and connects the app's dependency-injection graph as a tree of components. The root
 * singleton component is made through Builder and hands out builders for activity-retained and
 * service components. Activity-retained components hand out activity components, and activity
 * components hand out fragment and view components. Every child keeps references to all of its
 * ancestors so that it can reach wider-scoped objects. The view-model component is the main
 * producer: it maps each view-model class name to a provider, and each call to that provider
 * builds the view model with a new repository and remote data source chain over the singleton's
 * Retrofit. Only two objects are cached: the app database, kept once per singleton component, and
 * the activity-retained lifecycle, kept once per activity-retained component.
 */
package com.brimevik.smotrofon;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.brimevik.smotrofon.data.remote.AudioRemoteDataSource;
import com.brimevik.smotrofon.data.remote.CommentRemoteDataSource;
import com.brimevik.smotrofon.data.remote.CourseLessonVideoRemoteDataSource;
import com.brimevik.smotrofon.data.remote.CourseRemoteDataSource;
import com.brimevik.smotrofon.data.remote.CoursesLessonRemoteDataSource;
import com.brimevik.smotrofon.data.remote.GroupsRemoteDataSource;
import com.brimevik.smotrofon.data.remote.LessonRemoteDataSource;
import com.brimevik.smotrofon.data.remote.LikeRemoteDataSource;
import com.brimevik.smotrofon.data.remote.MediaRemoteDataSource;
import com.brimevik.smotrofon.data.remote.MessengerRemoteDataSource;
import com.brimevik.smotrofon.data.remote.ReportRemoteDataSource;
import com.brimevik.smotrofon.data.remote.UserRemoteDataSource;
import com.brimevik.smotrofon.data.remote.VideoRemoteDataSource;
import com.brimevik.smotrofon.data.repositories.AudioRepository;
import com.brimevik.smotrofon.data.repositories.CommentRepository;
import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository;
import com.brimevik.smotrofon.data.repositories.CourseRepository;
import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository;
import com.brimevik.smotrofon.data.repositories.GroupRepository;
import com.brimevik.smotrofon.data.repositories.LessonRepository;
import com.brimevik.smotrofon.data.repositories.LikeRepository;
import com.brimevik.smotrofon.data.repositories.MediaRepository;
import com.brimevik.smotrofon.data.repositories.MessengerRepository;
import com.brimevik.smotrofon.data.repositories.ReportRepository;
import com.brimevik.smotrofon.data.repositories.UserRepository;
import com.brimevik.smotrofon.data.repositories.VideoRepository;
import com.brimevik.smotrofon.di.DatabaseModule;
import com.brimevik.smotrofon.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.brimevik.smotrofon.di.DatabaseModule_ProvideCoursesLessonDaoFactory;
import com.brimevik.smotrofon.di.DatabaseModule_ProvideLessonDaoFactory;
import com.brimevik.smotrofon.di.NetworkModule;
import com.brimevik.smotrofon.di.NetworkModule_ProvideHTTPLoggingInterceptorFactory;
import com.brimevik.smotrofon.di.NetworkModule_ProvideMoshiFactory;
import com.brimevik.smotrofon.di.NetworkModule_ProvideOkHttpClientFactory;
import com.brimevik.smotrofon.di.NetworkModule_ProvideRetrofitFactory;
import com.brimevik.smotrofon.room.dao.CoursesLessonDao;
import com.brimevik.smotrofon.room.dao.LessonDao;
import com.brimevik.smotrofon.room.db.AppDatabase;
import com.brimevik.smotrofon.ui.MainActivity;
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel;
import com.brimevik.smotrofon.ui.channels.content.UserContentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.channels.content.about.AboutFragment;
import com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel;
import com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.channels.content.subscribed.UsersSubscribedListFragment;
import com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel;
import com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.channels.content.subscribers.UsersSubscribersListFragment;
import com.brimevik.smotrofon.ui.channels.list.ChannelsListFragment;
import com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel;
import com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListFragment;
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel;
import com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListFragment;
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListViewModel;
import com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListFragment;
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListViewModel;
import com.brimevik.smotrofon.ui.courses.courseslist.CoursesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoFragment;
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel;
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListFragment;
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel;
import com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListFragment;
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel;
import com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsFragment;
import com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel;
import com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListFragment;
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel;
import com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerFragment;
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel;
import com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment;
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel;
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentViewModel;
import com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoFragment;
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoViewModel;
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListFragment;
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel;
import com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListFragment;
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel;
import com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoFragment;
import com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel;
import com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.like.LikesViewModel;
import com.brimevik.smotrofon.ui.like.LikesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.media.list.MediaListFragment;
import com.brimevik.smotrofon.ui.media.list.MediaListViewModel;
import com.brimevik.smotrofon.ui.media.list.MediaListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.media.trends.MediaTrendsFragment;
import com.brimevik.smotrofon.ui.media.trends.MediaTrendsViewModel;
import com.brimevik.smotrofon.ui.media.trends.MediaTrendsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel;
import com.brimevik.smotrofon.ui.media.viewer.MediaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.media.viewer.MediaViewerFragment;
import com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListFragment;
import com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel;
import com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListFragment;
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListViewModel;
import com.brimevik.smotrofon.ui.messenger.messages.MessagesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.onboarding.OnboardingFirstFragment;
import com.brimevik.smotrofon.ui.onboarding.OnboardingFragment;
import com.brimevik.smotrofon.ui.onboarding.OnboardingSecondFragment;
import com.brimevik.smotrofon.ui.onboarding.OnboardingThirdFragment;
import com.brimevik.smotrofon.ui.report.ReportViewModel;
import com.brimevik.smotrofon.ui.report.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoFragment;
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel;
import com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.audio.add.AddAudioFragment;
import com.brimevik.smotrofon.ui.user.audio.add.AddAudioViewModel;
import com.brimevik.smotrofon.ui.user.audio.add.AddAudioViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioFragment;
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioViewModel;
import com.brimevik.smotrofon.ui.user.audio.edit.EditAudioViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListFragment;
import com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListViewModel;
import com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.course.add.AddCourseFragment;
import com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel;
import com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.course.edit.EditCourseFragment;
import com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel;
import com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListFragment;
import com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListViewModel;
import com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineFragment;
import com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineViewModel;
import com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineFragment;
import com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineViewModel;
import com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonFragment;
import com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonViewModel;
import com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonFragment;
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel;
import com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListFragment;
import com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel;
import com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.license.LicenseFragment;
import com.brimevik.smotrofon.ui.user.login.LoginUserFragment;
import com.brimevik.smotrofon.ui.user.login.LoginViewModel;
import com.brimevik.smotrofon.ui.user.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.profile.ProfileFragment;
import com.brimevik.smotrofon.ui.user.profile.ProfileViewModel;
import com.brimevik.smotrofon.ui.user.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.registration.RegistrationUserFragment;
import com.brimevik.smotrofon.ui.user.registration.RegistrationViewModel;
import com.brimevik.smotrofon.ui.user.registration.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.settings.SettingsFragment;
import com.brimevik.smotrofon.ui.user.settings.SettingsViewModel;
import com.brimevik.smotrofon.ui.user.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.video.add.AddVideoFragment;
import com.brimevik.smotrofon.ui.user.video.add.AddVideoViewModel;
import com.brimevik.smotrofon.ui.user.video.add.AddVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.video.edit.EditVideoFragment;
import com.brimevik.smotrofon.ui.user.video.edit.EditVideoViewModel;
import com.brimevik.smotrofon.ui.user.video.edit.EditVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListFragment;
import com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel;
import com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.viewmodels.ListingViewModel;
import com.brimevik.smotrofon.ui.viewmodels.ListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brimevik.smotrofon.ui.viewmodels.MainViewModel;
import com.brimevik.smotrofon.ui.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own and is never instantiated. Its job is to expose builder() and to
 * contain the component and builder classes, which all pass the same singleton reference down the
 * tree.
 */
public final class DaggerAppClass_HiltComponents_SingletonC {
  /**
   * The constructor is private and empty, so the class works only as a container for builder() and
   * the nested components.
   */
  private DaggerAppClass_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a separate Builder. Two builders therefore lead to two unrelated singleton
   * graphs, each with its own memoised database provider.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules for the root component, but only the application context module is stored.
   * The other three setters validate their argument and return this, so calling them or skipping
   * them produces the same component.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to continue
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so the only way to get a Builder is through the outer builder() method.
     */
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // A null argument still throws NullPointerException here even though the value is then
      // dropped. Passing null fails loudly instead of being silently accepted.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // Like the network setter, the argument is null-checked and discarded. The database bindings
      // below are reached through static factory calls, not through a module instance.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * This is the one required setter. A second call replaces the stored module, and a null
     * argument throws before the field changes.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Only validates the argument; the returned builder is unchanged whatever module is passed.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Callers see only the abstract SingletonC type, because SingletonCImpl is private to this
     * file.
     */
    public AppClass_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called. This
      // guarantees the context needed later to open the database is present.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Nothing heavy happens here. SingletonCImpl only wraps a lazy provider, so the cost of
      // opening the database falls on the first DAO request.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds a view component that sits under a fragment. It is created only by
   * FragmentCImpl.viewWithFragmentComponentBuilder(), which passes in the full ancestor chain so
   * the new component can reach every outer scope.
   */
  private static final class ViewWithFragmentCBuilder implements AppClass_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view(...) is called. build() checks it and throws if it is still missing.
     */
    private View view;

    /**
     * The four ancestors are fixed at construction; only the view is supplied afterwards.
     */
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
      // Rejects null at once rather than at build time. If view(...) is called twice, the last
      // value wins.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view is handed to the component constructor, but ViewWithFragmentCImpl does not keep
      // it.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component attached directly to an activity, with no fragment in its chain. It is
   * created by ActivityCImpl.viewComponentBuilder().
   */
  private static final class ViewCBuilder implements AppClass_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    /**
     * Holds three ancestors, one fewer than the fragment-scoped builder, because this view hangs
     * directly off the activity.
     */
    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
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
    public AppClass_HiltComponents.ViewC build() {
      // Same rule as the fragment-scoped builder: view(...) must be called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view-model component. Hilt's view-model factory supplies a SavedStateHandle and a
   * ViewModelLifecycle before calling build(). ActivityCImpl creates a new instance of this
   * builder for each factory or builder request.
   */
  private static final class ViewModelCBuilder implements AppClass_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this field and viewModelLifecycle are required before build().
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
      // Null is rejected here, so an absent handle shows up at this call rather than later in
      // build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewModelC build() {
      // The two requirements are checked in this order, so when both are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build creates a new ViewModelCImpl with 48 new SwitchingProviders. Two view-model
      // components share nothing except their singleton and retained ancestors.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a component bound to an Android Service. It is reached from
   * SingletonCImpl.serviceComponentBuilder() and needs no activity.
   */
  private static final class ServiceCBuilder implements AppClass_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here; calling this twice keeps the last service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a view inside a fragment. It stores its whole ancestor chain but declares no
   * bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends AppClass_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Every component class has this self-reference. Java runs field initialisers before the
     * constructor body, so the field is already non-null while the constructor executes.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The viewParam argument is accepted but not stored; only the ancestors are kept.
     */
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
   * Activity-level view component. Like the fragment variant, it stores its ancestors and does not
   * keep the view argument.
   */
  private static final class ViewCImpl extends AppClass_HiltComponents.ViewC {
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
   * Component for a single view model. Its constructor creates one SwitchingProvider per
   * view-model class, and getHiltViewModelMap() exposes them by class name. When a provider's
   * get() runs, the private repository methods below build fresh dependencies for it.
   */
  private static final class ViewModelCImpl extends AppClass_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to each SwitchingProvider so that static nested class can call this component's
     * private repository methods. It is set by its initialiser before initialize() reads it.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these provider fields is wrapped in DoubleCheck, so each get() returns a new view
     * model. Any reuse of an instance depends on whoever keeps the returned object, typically the
     * ViewModelStore that requested it.
     */
    private Provider<AddAudioViewModel> addAudioViewModelProvider;

    private Provider<AddCourseViewModel> addCourseViewModelProvider;

    private Provider<AddShortVideoViewModel> addShortVideoViewModelProvider;

    private Provider<AddUserDisciplineViewModel> addUserDisciplineViewModelProvider;

    private Provider<AddVideoLessonViewModel> addVideoLessonViewModelProvider;

    private Provider<AddVideoViewModel> addVideoViewModelProvider;

    private Provider<ChannelsViewModel> channelsViewModelProvider;

    private Provider<CommentsListViewModel> commentsListViewModelProvider;

    private Provider<ContragentsListViewModel> contragentsListViewModelProvider;

    private Provider<CourseLessonInfoViewModel> courseLessonInfoViewModelProvider;

    private Provider<CourseLessonsListViewModel> courseLessonsListViewModelProvider;

    private Provider<CoursesLessonStepsViewModel> coursesLessonStepsViewModelProvider;

    private Provider<CoursesLessonsListViewModel> coursesLessonsListViewModelProvider;

    private Provider<CoursesListViewModel> coursesListViewModelProvider;

    private Provider<EditAudioViewModel> editAudioViewModelProvider;

    private Provider<EditCourseViewModel> editCourseViewModelProvider;

    private Provider<EditUserDisciplineViewModel> editUserDisciplineViewModelProvider;

    private Provider<EditVideoLessonViewModel> editVideoLessonViewModelProvider;

    private Provider<EditVideoViewModel> editVideoViewModelProvider;

    private Provider<LessonInfoViewModel> lessonInfoViewModelProvider;

    private Provider<LessonsContentViewModel> lessonsContentViewModelProvider;

    private Provider<LessonsListViewModel> lessonsListViewModelProvider;

    private Provider<LikesViewModel> likesViewModelProvider;

    private Provider<ListingViewModel> listingViewModelProvider;

    private Provider<LocalCoursesLessonsListViewModel> localCoursesLessonsListViewModelProvider;

    private Provider<LocalLessonsListViewModel> localLessonsListViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MediaListViewModel> mediaListViewModelProvider;

    private Provider<MediaTrendsViewModel> mediaTrendsViewModelProvider;

    private Provider<MediaViewModel> mediaViewModelProvider;

    private Provider<MessagesListViewModel> messagesListViewModelProvider;

    private Provider<ProfileAudioListViewModel> profileAudioListViewModelProvider;

    private Provider<ProfileCoursesListViewModel> profileCoursesListViewModelProvider;

    private Provider<ProfileLessonsListViewModel> profileLessonsListViewModelProvider;

    private Provider<ProfileVideoListViewModel> profileVideoListViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StepsInfoViewModel> stepsInfoViewModelProvider;

    private Provider<UserContentViewModel> userContentViewModelProvider;

    private Provider<UserCoursesListViewModel> userCoursesListViewModelProvider;

    private Provider<UserDisciplinesListViewModel> userDisciplinesListViewModelProvider;

    /**
     * Written fully qualified because a class with the same simple name, from the channels
     * package, is imported above. The two classes get separate ids, 43 and 44.
     */
    private Provider<com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel> userDisciplineListViewModelProvider;

    private Provider<UserSubscribedListViewModel> userSubscribedListViewModelProvider;

    private Provider<UserSubscribersListViewModel> userSubscribersListViewModelProvider;

    private Provider<VideoCourseViewerViewModel> videoCourseViewerViewModelProvider;

    /**
     * Both the handle and the lifecycle are accepted and passed on to initialize(); the fields
     * assigned here are only the two ancestors.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // The providers are created after the ancestor fields are assigned. The providers read those
      // ancestors only later, when their get() runs.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each repository-style method here builds a new data source, and therefore a new repository,
     * on every call. Each one calls singletonCImpl.retrofit() again, so two view models never
     * share a repository object.
     */
    private AudioRemoteDataSource audioRemoteDataSource() {
      return new AudioRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 0, 14, 23 and 32 (AddAudio, EditAudio, Listing and ProfileAudioList). Each of
     * those view models gets its own copy.
     */
    private AudioRepository audioRepository() {
      return new AudioRepository(audioRemoteDataSource());
    }

    private CourseRemoteDataSource courseRemoteDataSource() {
      return new CourseRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 1, 3, 10, 15, 33 and 47; each call builds its own CourseRemoteDataSource.
     */
    private CourseRepository courseRepository() {
      return new CourseRepository(courseRemoteDataSource());
    }

    private GroupsRemoteDataSource groupsRemoteDataSource() {
      return new GroupsRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 1, 3, 15, 16, 43 and 44. Ids 1, 3 and 15 pair it with a course repository built
     * in the same get() call.
     */
    private GroupRepository groupRepository() {
      return new GroupRepository(groupsRemoteDataSource());
    }

    private VideoRemoteDataSource videoRemoteDataSource() {
      return new VideoRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 2, 5, 18 and 35; every one of them gets a separate repository.
     */
    private VideoRepository videoRepository() {
      return new VideoRepository(videoRemoteDataSource());
    }

    private CourseLessonVideoRemoteDataSource courseLessonVideoRemoteDataSource() {
      return new CourseLessonVideoRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 4, 17 and 34.
     */
    private CourseLessonVideoRepository courseLessonVideoRepository() {
      return new CourseLessonVideoRepository(courseLessonVideoRemoteDataSource());
    }

    private CommentRemoteDataSource commentRemoteDataSource() {
      return new CommentRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used only by id 7, which also receives Retrofit directly.
     */
    private CommentRepository commentRepository() {
      return new CommentRepository(commentRemoteDataSource());
    }

    private CoursesLessonRemoteDataSource coursesLessonRemoteDataSource() {
      return new CoursesLessonRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Pairs a remote source with a DAO from the singleton. The DAO comes through the memoised
     * database provider, so the first call anywhere opens the database. Used by ids 9, 12 and 24.
     */
    private CoursesLessonRepository coursesLessonRepository() {
      return new CoursesLessonRepository(coursesLessonRemoteDataSource(), singletonCImpl.coursesLessonDao());
    }

    private LessonRemoteDataSource lessonRemoteDataSource() {
      return new LessonRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Follows the same remote-plus-DAO pattern with the lesson DAO. Used by ids 19, 21 and 25.
     */
    private LessonRepository lessonRepository() {
      return new LessonRepository(lessonRemoteDataSource(), singletonCImpl.lessonDao());
    }

    private UserRemoteDataSource userRemoteDataSource() {
      return new UserRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 20, 26, 27, 30, 36, 37 and 39. Id 30 combines it with a media repository.
     */
    private UserRepository userRepository() {
      return new UserRepository(userRemoteDataSource());
    }

    private LikeRemoteDataSource likeRemoteDataSource() {
      return new LikeRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used only by id 22.
     */
    private LikeRepository likeRepository() {
      return new LikeRepository(likeRemoteDataSource());
    }

    private MediaRemoteDataSource mediaRemoteDataSource() {
      return new MediaRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used by ids 23, 28, 29 and 30.
     */
    private MediaRepository mediaRepository() {
      return new MediaRepository(mediaRemoteDataSource());
    }

    private MessengerRemoteDataSource messengerRemoteDataSource() {
      return new MessengerRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used only by id 31.
     */
    private MessengerRepository messengerRepository() {
      return new MessengerRepository(messengerRemoteDataSource());
    }

    private ReportRemoteDataSource reportRemoteDataSource() {
      return new ReportRemoteDataSource(singletonCImpl.retrofit());
    }

    /**
     * Used only by id 38.
     */
    private ReportRepository reportRepository() {
      return new ReportRepository(reportRemoteDataSource());
    }

    /**
     * Assigns ids 0 to 47, and each id must match the switch case in SwitchingProvider.get() that
     * builds the field's type. Because get() uses an unchecked cast, a mismatched id would return
     * the wrong class and fail only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: addAudioViewModelProvider gets id 0, so its get() takes case 0 and returns a new
      // AddAudioViewModel built on audioRepository().
      this.addAudioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addCourseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addShortVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addUserDisciplineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addVideoLessonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.channelsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.commentsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.contragentsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.courseLessonInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.courseLessonsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.coursesLessonStepsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.coursesLessonsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.coursesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.editAudioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.editCourseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.editUserDisciplineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.editVideoLessonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.editVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.lessonInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.lessonsContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.lessonsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.likesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.listingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.localCoursesLessonsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.localLessonsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.mediaListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.mediaTrendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.mediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.messagesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.profileAudioListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.profileCoursesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.profileLessonsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.profileVideoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.stepsInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.userContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.userCoursesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.userDisciplinesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      // Id 44 is the user.discipline.list variant; id 43 just above is the channels variant with
      // the same simple name.
      this.userDisciplineListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.userSubscribedListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.userSubscribersListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      // Id 47 is the last one. The map in getHiltViewModelMap() is sized for 48 entries, matching
      // ids 0 through 47.
      this.videoCourseViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
    }

    /**
     * Keys are fully qualified class names, which keeps the two UserDisciplinesListViewModel
     * classes apart. ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate
     * key, so a repeated string would make every call fail. A new map is built on each call, but
     * the provider objects inside it are the same fields each time.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Java generics are invariant, so a Provider<AddAudioViewModel> is not a
      // Provider<ViewModel>. The raw casts let each typed field be stored under the map's value
      // type.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(48).put("com.brimevik.smotrofon.ui.user.audio.add.AddAudioViewModel", ((Provider) addAudioViewModelProvider)).put("com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel", ((Provider) addCourseViewModelProvider)).put("com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel", ((Provider) addShortVideoViewModelProvider)).put("com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineViewModel", ((Provider) addUserDisciplineViewModelProvider)).put("com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonViewModel", ((Provider) addVideoLessonViewModelProvider)).put("com.brimevik.smotrofon.ui.user.video.add.AddVideoViewModel", ((Provider) addVideoViewModelProvider)).put("com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel", ((Provider) channelsViewModelProvider)).put("com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel", ((Provider) commentsListViewModelProvider)).put("com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel", ((Provider) contragentsListViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel", ((Provider) courseLessonInfoViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListViewModel", ((Provider) courseLessonsListViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel", ((Provider) coursesLessonStepsViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel", ((Provider) coursesLessonsListViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.courseslist.CoursesListViewModel", ((Provider) coursesListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.audio.edit.EditAudioViewModel", ((Provider) editAudioViewModelProvider)).put("com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel", ((Provider) editCourseViewModelProvider)).put("com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineViewModel", ((Provider) editUserDisciplineViewModelProvider)).put("com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel", ((Provider) editVideoLessonViewModelProvider)).put("com.brimevik.smotrofon.ui.user.video.edit.EditVideoViewModel", ((Provider) editVideoViewModelProvider)).put("com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoViewModel", ((Provider) lessonInfoViewModelProvider)).put("com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentViewModel", ((Provider) lessonsContentViewModelProvider)).put("com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel", ((Provider) lessonsListViewModelProvider)).put("com.brimevik.smotrofon.ui.like.LikesViewModel", ((Provider) likesViewModelProvider)).put("com.brimevik.smotrofon.ui.viewmodels.ListingViewModel", ((Provider) listingViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel", ((Provider) localCoursesLessonsListViewModelProvider)).put("com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel", ((Provider) localLessonsListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.brimevik.smotrofon.ui.viewmodels.MainViewModel", ((Provider) mainViewModelProvider)).put("com.brimevik.smotrofon.ui.media.list.MediaListViewModel", ((Provider) mediaListViewModelProvider)).put("com.brimevik.smotrofon.ui.media.trends.MediaTrendsViewModel", ((Provider) mediaTrendsViewModelProvider)).put("com.brimevik.smotrofon.ui.media.viewer.MediaViewModel", ((Provider) mediaViewModelProvider)).put("com.brimevik.smotrofon.ui.messenger.messages.MessagesListViewModel", ((Provider) messagesListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListViewModel", ((Provider) profileAudioListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListViewModel", ((Provider) profileCoursesListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel", ((Provider) profileLessonsListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel", ((Provider) profileVideoListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.brimevik.smotrofon.ui.user.registration.RegistrationViewModel", ((Provider) registrationViewModelProvider)).put("com.brimevik.smotrofon.ui.report.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.brimevik.smotrofon.ui.user.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel", ((Provider) stepsInfoViewModelProvider)).put("com.brimevik.smotrofon.ui.channels.content.UserContentViewModel", ((Provider) userContentViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel", ((Provider) userCoursesListViewModelProvider)).put("com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel", ((Provider) userDisciplinesListViewModelProvider)).put("com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel", ((Provider) userDisciplineListViewModelProvider)).put("com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel", ((Provider) userSubscribedListViewModelProvider)).put("com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel", ((Provider) userSubscribersListViewModelProvider)).put("com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel", ((Provider) videoCourseViewerViewModelProvider)).build();
    }

    /**
     * One class serves all 48 view-model bindings. The id chosen in initialize() selects the
     * switch case, so no separate provider class is needed per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. An id outside 0 to 47 fails only when get() is called.
       */
      private final int id;

      /**
       * Keeps all three scopes, even though no case here reads activityRetainedCImpl.
       */
      private SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a fresh object and its whole dependency chain. Example for id 23:
        // mediaRepository() calls mediaRemoteDataSource(), which calls singletonCImpl.retrofit(),
        // which calls okHttpClient(). audioRepository() then runs the same chain again, and both
        // repositories go into ListingViewModel.
        switch (id) {
          case 0: // com.brimevik.smotrofon.ui.user.audio.add.AddAudioViewModel 
          return (T) new AddAudioViewModel(viewModelCImpl.audioRepository());

          case 1: // com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel 
          // Calls two repository methods, so this view model triggers two separate Retrofit
          // lookups.
          return (T) new AddCourseViewModel(viewModelCImpl.courseRepository(), viewModelCImpl.groupRepository());

          case 2: // com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel 
          return (T) new AddShortVideoViewModel(viewModelCImpl.videoRepository());

          case 3: // com.brimevik.smotrofon.ui.user.discipline.add.AddUserDisciplineViewModel 
          return (T) new AddUserDisciplineViewModel(viewModelCImpl.courseRepository(), viewModelCImpl.groupRepository());

          case 4: // com.brimevik.smotrofon.ui.user.lesson.add.video.AddVideoLessonViewModel 
          return (T) new AddVideoLessonViewModel(viewModelCImpl.courseLessonVideoRepository());

          case 5: // com.brimevik.smotrofon.ui.user.video.add.AddVideoViewModel 
          return (T) new AddVideoViewModel(viewModelCImpl.videoRepository());

          case 6: // com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel 
          // Receives Retrofit directly rather than through a repository.
          return (T) new ChannelsViewModel(singletonCImpl.retrofit());

          case 7: // com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel 
          return (T) new CommentsListViewModel(singletonCImpl.retrofit(), viewModelCImpl.commentRepository());

          case 8: // com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel 
          return (T) new ContragentsListViewModel(singletonCImpl.retrofit());

          case 9: // com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel 
          // Moshi comes from a static factory call on every construction, not from a stored
          // instance.
          return (T) new CourseLessonInfoViewModel(viewModelCImpl.coursesLessonRepository(), NetworkModule_ProvideMoshiFactory.provideMoshi());

          case 10: // com.brimevik.smotrofon.ui.courses.courselessonslist.CourseLessonsListViewModel 
          return (T) new CourseLessonsListViewModel(viewModelCImpl.courseRepository(), singletonCImpl.retrofit());

          case 11: // com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel 
          // Takes no constructor arguments, so it needs nothing from the graph.
          return (T) new CoursesLessonStepsViewModel();

          case 12: // com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel 
          return (T) new CoursesLessonsListViewModel(viewModelCImpl.coursesLessonRepository(), singletonCImpl.retrofit());

          case 13: // com.brimevik.smotrofon.ui.courses.courseslist.CoursesListViewModel 
          return (T) new CoursesListViewModel(singletonCImpl.retrofit());

          case 14: // com.brimevik.smotrofon.ui.user.audio.edit.EditAudioViewModel 
          return (T) new EditAudioViewModel(viewModelCImpl.audioRepository());

          case 15: // com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel 
          return (T) new EditCourseViewModel(viewModelCImpl.courseRepository(), viewModelCImpl.groupRepository());

          case 16: // com.brimevik.smotrofon.ui.user.discipline.edit.EditUserDisciplineViewModel 
          return (T) new EditUserDisciplineViewModel(viewModelCImpl.groupRepository());

          case 17: // com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel 
          return (T) new EditVideoLessonViewModel(viewModelCImpl.courseLessonVideoRepository());

          case 18: // com.brimevik.smotrofon.ui.user.video.edit.EditVideoViewModel 
          return (T) new EditVideoViewModel(viewModelCImpl.videoRepository());

          case 19: // com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoViewModel 
          // Same shape as id 9: a DAO-backed repository plus a Moshi instance from its own factory
          // call.
          return (T) new LessonInfoViewModel(viewModelCImpl.lessonRepository(), NetworkModule_ProvideMoshiFactory.provideMoshi());

          case 20: // com.brimevik.smotrofon.ui.lessons.contenttab.LessonsContentViewModel 
          return (T) new LessonsContentViewModel(viewModelCImpl.userRepository());

          case 21: // com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel 
          return (T) new LessonsListViewModel(viewModelCImpl.lessonRepository(), singletonCImpl.retrofit());

          case 22: // com.brimevik.smotrofon.ui.like.LikesViewModel 
          return (T) new LikesViewModel(singletonCImpl.retrofit(), viewModelCImpl.likeRepository());

          case 23: // com.brimevik.smotrofon.ui.viewmodels.ListingViewModel 
          return (T) new ListingViewModel(viewModelCImpl.mediaRepository(), viewModelCImpl.audioRepository());

          case 24: // com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel 
          // Receives a DAO twice: once inside coursesLessonRepository() and once directly. Both
          // come from the same memoised AppDatabase.
          return (T) new LocalCoursesLessonsListViewModel(viewModelCImpl.coursesLessonRepository(), singletonCImpl.coursesLessonDao());

          case 25: // com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel 
          // Same double DAO route as id 24, using the lesson DAO and repository.
          return (T) new LocalLessonsListViewModel(viewModelCImpl.lessonRepository(), singletonCImpl.lessonDao());

          case 26: // com.brimevik.smotrofon.ui.user.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.userRepository());

          case 27: // com.brimevik.smotrofon.ui.viewmodels.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.userRepository());

          case 28: // com.brimevik.smotrofon.ui.media.list.MediaListViewModel 
          return (T) new MediaListViewModel(singletonCImpl.retrofit(), viewModelCImpl.mediaRepository());

          case 29: // com.brimevik.smotrofon.ui.media.trends.MediaTrendsViewModel 
          return (T) new MediaTrendsViewModel(viewModelCImpl.mediaRepository());

          case 30: // com.brimevik.smotrofon.ui.media.viewer.MediaViewModel 
          // Builds both a media and a user repository, each with its own Retrofit lookup.
          return (T) new MediaViewModel(viewModelCImpl.mediaRepository(), viewModelCImpl.userRepository());

          case 31: // com.brimevik.smotrofon.ui.messenger.messages.MessagesListViewModel 
          return (T) new MessagesListViewModel(singletonCImpl.retrofit(), viewModelCImpl.messengerRepository());

          case 32: // com.brimevik.smotrofon.ui.user.audio.list.ProfileAudioListViewModel 
          return (T) new ProfileAudioListViewModel(singletonCImpl.retrofit(), viewModelCImpl.audioRepository());

          case 33: // com.brimevik.smotrofon.ui.user.course.list.ProfileCoursesListViewModel 
          return (T) new ProfileCoursesListViewModel(singletonCImpl.retrofit(), viewModelCImpl.courseRepository());

          case 34: // com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel 
          return (T) new ProfileLessonsListViewModel(singletonCImpl.retrofit(), viewModelCImpl.courseLessonVideoRepository());

          case 35: // com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel 
          return (T) new ProfileVideoListViewModel(singletonCImpl.retrofit(), viewModelCImpl.videoRepository());

          case 36: // com.brimevik.smotrofon.ui.user.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelCImpl.userRepository());

          case 37: // com.brimevik.smotrofon.ui.user.registration.RegistrationViewModel 
          return (T) new RegistrationViewModel(viewModelCImpl.userRepository());

          case 38: // com.brimevik.smotrofon.ui.report.ReportViewModel 
          return (T) new ReportViewModel(viewModelCImpl.reportRepository());

          case 39: // com.brimevik.smotrofon.ui.user.settings.SettingsViewModel 
          return (T) new SettingsViewModel(viewModelCImpl.userRepository());

          case 40: // com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel 
          // Like id 11, takes no constructor arguments.
          return (T) new StepsInfoViewModel();

          case 41: // com.brimevik.smotrofon.ui.channels.content.UserContentViewModel 
          return (T) new UserContentViewModel(singletonCImpl.retrofit());

          case 42: // com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel 
          return (T) new UserCoursesListViewModel(singletonCImpl.retrofit());

          case 43: // com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel 
          // Resolves to the imported channels class, not the user.discipline.list one at id 44.
          return (T) new UserDisciplinesListViewModel(singletonCImpl.retrofit(), viewModelCImpl.groupRepository());

          case 44: // com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel 
          // Fully qualified to select the user.discipline.list class instead of the imported
          // channels class.
          return (T) new com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel(singletonCImpl.retrofit(), viewModelCImpl.groupRepository());

          case 45: // com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel 
          return (T) new UserSubscribedListViewModel(singletonCImpl.retrofit());

          case 46: // com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel 
          return (T) new UserSubscribersListViewModel(singletonCImpl.retrofit());

          case 47: // com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel 
          return (T) new VideoCourseViewerViewModel(viewModelCImpl.courseRepository());

          // Reached only if a SwitchingProvider was created with an id outside 0 to 47. The
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It gives Hilt's view-model factory its inputs, the key set and a new
   * ViewModelCBuilder. It also hands out fragment and view builders that carry this activity
   * component as their parent.
   */
  private static final class ActivityCImpl extends AppClass_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to FragmentCBuilder and ViewCBuilder so child components can reach back to this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      // The activity argument is accepted but not stored; only the two ancestors are kept.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a fresh ViewModelCBuilder. The factory later fills that builder
      // with a SavedStateHandle and lifecycle, so each call gives an independent builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Contains 48 provide() calls, one per SwitchingProvider id. ImmutableSet.of silently drops
      // duplicates, so unlike the map builder it would not fail on a repeated key. A key here with
      // no matching entry in getHiltViewModelMap() would have no provider to build it.
      return ImmutableSet.<String>of(AddAudioViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddCourseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddShortVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddUserDisciplineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChannelsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContragentsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseLessonInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseLessonsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CoursesLessonStepsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CoursesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditAudioViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditCourseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditUserDisciplineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LessonInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LessonsContentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LessonsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LikesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ListingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocalCoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocalLessonsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaTrendsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessagesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileAudioListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileCoursesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileLessonsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileVideoListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StepsInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserContentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserCoursesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserSubscribedListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserSubscribersListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoCourseViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another way to get a view-model component, without the key set. It shares the same
      // singleton and retained ancestors as the factory route.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call gives a new fragment builder, all pointing to this same activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call gives a new builder for a view attached directly to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The body is empty, so nothing is assigned to the activity here; the call only fulfils the
     * overridden method.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  /**
   * Builds a fragment component and is created by ActivityCImpl. fragment(...) must be called
   * before build().
   */
  private static final class FragmentCBuilder implements AppClass_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    /**
     * Its ancestors come from the activity component that created it.
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected immediately; calling this twice keeps the last fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppClass_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Service-level component. It keeps only the singleton and does not store the service argument.
   */
  private static final class ServiceCImpl extends AppClass_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Per-fragment component. It reuses the activity's view-model factory and creates
   * view-with-fragment builders, and every inject method in it has an empty body.
   */
  private static final class FragmentCImpl extends AppClass_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment argument is accepted but not stored; only the ancestors are kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates instead of building its own factory. Fragments therefore see exactly their
      // activity's key set, and each call still produces a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the parent, so the view component's chain reaches
      // fragment, activity, retained and singleton.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty, like every inject method in this class: no member of the fragment is assigned here.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
    }

    @Override
    public void injectAddAudioFragment(AddAudioFragment addAudioFragment) {
    }

    @Override
    public void injectAddCourseFragment(AddCourseFragment addCourseFragment) {
    }

    @Override
    public void injectAddShortVideoFragment(AddShortVideoFragment addShortVideoFragment) {
    }

    @Override
    public void injectAddUserDisciplineFragment(AddUserDisciplineFragment addUserDisciplineFragment) {
    }

    @Override
    public void injectAddVideoFragment(AddVideoFragment addVideoFragment) {
    }

    @Override
    public void injectAddVideoLessonFragment(AddVideoLessonFragment addVideoLessonFragment) {
    }

    @Override
    public void injectChannelsListFragment(ChannelsListFragment channelsListFragment) {
    }

    @Override
    public void injectCommentsListFragment(CommentsListFragment commentsListFragment) {
    }

    @Override
    public void injectContragentsListFragment(ContragentsListFragment contragentsListFragment) {
    }

    @Override
    public void injectCourseLessonInfoFragment(CourseLessonInfoFragment courseLessonInfoFragment) {
    }

    @Override
    public void injectCourseLessonsListFragment(CourseLessonsListFragment courseLessonsListFragment) {
    }

    @Override
    public void injectCoursesLessonStepsFragment(CoursesLessonStepsFragment coursesLessonStepsFragment) {
    }

    @Override
    public void injectCoursesLessonsListFragment(CoursesLessonsListFragment coursesLessonsListFragment) {
    }

    @Override
    public void injectCoursesListFragment(CoursesListFragment coursesListFragment) {
    }

    @Override
    public void injectEditAudioFragment(EditAudioFragment editAudioFragment) {
    }

    @Override
    public void injectEditCourseFragment(EditCourseFragment editCourseFragment) {
    }

    @Override
    public void injectEditUserDisciplineFragment(EditUserDisciplineFragment editUserDisciplineFragment) {
    }

    @Override
    public void injectEditVideoFragment(EditVideoFragment editVideoFragment) {
    }

    @Override
    public void injectEditVideoLessonFragment(EditVideoLessonFragment editVideoLessonFragment) {
    }

    @Override
    public void injectLessonInfoFragment(LessonInfoFragment lessonInfoFragment) {
    }

    @Override
    public void injectLessonsListFragment(LessonsListFragment lessonsListFragment) {
    }

    @Override
    public void injectLicenseFragment(LicenseFragment licenseFragment) {
    }

    @Override
    public void injectLocalCoursesLessonsListFragment(LocalCoursesLessonsListFragment localCoursesLessonsListFragment) {
    }

    @Override
    public void injectLocalLessonsListFragment(LocalLessonsListFragment localLessonsListFragment) {
    }

    @Override
    public void injectLoginUserFragment(LoginUserFragment loginUserFragment) {
    }

    @Override
    public void injectMediaListFragment(MediaListFragment mediaListFragment) {
    }

    @Override
    public void injectMediaTrendsFragment(MediaTrendsFragment mediaTrendsFragment) {
    }

    @Override
    public void injectMediaViewerFragment(MediaViewerFragment mediaViewerFragment) {
    }

    @Override
    public void injectMessagesListFragment(MessagesListFragment messagesListFragment) {
    }

    @Override
    public void injectOnboardingFirstFragment(OnboardingFirstFragment onboardingFirstFragment) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
    }

    @Override
    public void injectOnboardingSecondFragment(OnboardingSecondFragment onboardingSecondFragment) {
    }

    @Override
    public void injectOnboardingThirdFragment(OnboardingThirdFragment onboardingThirdFragment) {
    }

    @Override
    public void injectProfileAudioListFragment(ProfileAudioListFragment profileAudioListFragment) {
    }

    @Override
    public void injectProfileCoursesListFragment(ProfileCoursesListFragment profileCoursesListFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectProfileLessonsListFragment(ProfileLessonsListFragment profileLessonsListFragment) {
    }

    @Override
    public void injectProfileVideoListFragment(ProfileVideoListFragment profileVideoListFragment) {
    }

    @Override
    public void injectRegistrationUserFragment(RegistrationUserFragment registrationUserFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectStepsInfoFragment(StepsInfoFragment stepsInfoFragment) {
    }

    @Override
    public void injectUserCoursesListFragment(UserCoursesListFragment userCoursesListFragment) {
    }

    @Override
    public void injectUserDisciplinesListFragment(UserDisciplinesListFragment userDisciplinesListFragment) {
    }

    /**
     * Overload for the user.discipline.list fragment, which shares a simple name with the channels
     * fragment handled just above. Java picks between them by parameter type.
     */
    @Override
    public void injectUserDisciplinesListFragment(
        com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListFragment userDisciplinesListFragment) {
    }

    @Override
    public void injectUsersSubscribedListFragment(
        UsersSubscribedListFragment usersSubscribedListFragment) {
    }

    @Override
    public void injectUsersSubscribersListFragment(
        UsersSubscribersListFragment usersSubscribersListFragment) {
    }

    @Override
    public void injectVideoCourseViewerFragment(VideoCourseViewerFragment videoCourseViewerFragment) {
    }
  }

  /**
   * Activity-retained component. It memoises one ActivityRetainedLifecycle and hands out activity
   * component builders that share it.
   */
  private static final class ActivityRetainedCImpl extends AppClass_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize(), so get() returns the same lifecycle object for the
     * life of this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned. The self-reference field is already set by its
      // initialiser.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first get() result behind double-checked locking, so concurrent
      // first callers still receive a single instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder bound to this retained component. Every activity component
      // built from it shares the same lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the static factory; later calls return the
      // cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id-switch pattern as the view-model provider, with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      private SwitchingProvider(SingletonCImpl singletonCImpl,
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
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is defined, so any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It keeps the application context module and memoises the AppDatabase. It
   * builds Retrofit and DAOs on request for child components, and returns builders for retained
   * and service components.
   */
  private static final class SingletonCImpl extends AppClass_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Null until initialize() runs. The constructor calls initialize() straight away, so the DAO
     * methods below see a provider.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    private final ApplicationContextModule applicationContextModule;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize() so that the database provider can read it later through
      // singletonCImpl.applicationContextModule.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    private OkHttpClient okHttpClient() {
      // Not stored. Each call goes back through the static client factory, passing the interceptor
      // from its own factory call.
      return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(NetworkModule_ProvideHTTPLoggingInterceptorFactory.provideHTTPLoggingInterceptor());
    }

    private Retrofit retrofit() {
      // Not cached here. Every remote data source, and several view models directly, call it, so
      // the Retrofit, client and interceptor factory calls repeat for each dependency that needs
      // them.
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit(okHttpClient());
    }

    private CoursesLessonDao coursesLessonDao() {
      // Goes through the memoised provider, so the database is created on the first DAO request
      // and reused afterwards. Each call still asks the factory for a DAO from that database.
      return DatabaseModule_ProvideCoursesLessonDaoFactory.provideCoursesLessonDao(provideAppDatabaseProvider.get());
    }

    private LessonDao lessonDao() {
      // Works like coursesLessonDao() for the lesson DAO. Both methods draw on the same
      // AppDatabase instance.
      return DatabaseModule_ProvideLessonDaoFactory.provideLessonDao(provideAppDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The database is not opened here. DoubleCheck defers the SwitchingProvider until the first
      // get() and keeps that result for the life of this component.
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 0));
    }

    @Override
    public void injectAppClass(AppClass appClass) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set, meaning no values are contributed for this set.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new retained builder. Retained components built from it each get their
      // own lifecycle but share this singleton's database.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services reach only the singleton scope; no activity or retained component is involved.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Singleton-scope id switch with a single case, the AppDatabase.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      private SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.brimevik.smotrofon.room.db.AppDatabase 
          // Uses the context from the module stored at build time. This runs once per singleton
          // component, because its provider is wrapped in DoubleCheck.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained component. It needs no extra input, so build() has no requirement check.
   */
  private static final class ActivityRetainedCBuilder implements AppClass_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppClass_HiltComponents.ActivityRetainedC build() {
      // Each build creates a separate retained component with its own memoised lifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds the activity component. It is created by ActivityRetainedCImpl, and an activity must be
   * set before build().
   */
  private static final class ActivityCBuilder implements AppClass_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately; calling this twice keeps the last activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is passed in, but ActivityCImpl does not store it.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
