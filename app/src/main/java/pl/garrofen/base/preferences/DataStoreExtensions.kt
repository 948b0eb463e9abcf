package pl.garrofen.base.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/** A preferences DataStore kept in the file [name]; one instance per file may be open at a time. */
fun Context.createPrefs(name: String): DataStore<Preferences> =
    PreferenceDataStoreFactory.create { applicationContext.preferencesDataStoreFile(name) }
