/*
 * Gives the singleton graph a MealsAlarmManager built on the application context; being unscoped,
 * every injection gets a new one.
 */
package pl.garrofen.feature.reminders.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.reminders.MealsAlarmManager

@Module
@InstallIn(SingletonComponent::class)
object RemindersModule {

    @Provides
    fun provideMealsAlarmManager(@ApplicationContext context: Context) = MealsAlarmManager(context)
}
