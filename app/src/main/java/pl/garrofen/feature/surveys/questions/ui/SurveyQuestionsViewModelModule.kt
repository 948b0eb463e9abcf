package pl.garrofen.feature.surveys.questions.ui

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/** The survey questions' activity-bound module that App_HiltComponents installs; nothing in this version of the app needs a binding from it. */
@Module
@InstallIn(ActivityRetainedComponent::class)
object SurveyQuestionsViewModelModule
