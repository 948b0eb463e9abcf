package pl.garrofen.feature.surveys.questions.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The survey question screen that App_HiltComponents names; the feature has no code in this version of the app. */
@AndroidEntryPoint(Fragment::class)
class SurveyQuestionFragment : Hilt_SurveyQuestionFragment()
