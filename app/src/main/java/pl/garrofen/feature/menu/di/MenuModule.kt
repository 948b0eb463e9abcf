/*
 * Supplies the app-wide Hilt bindings of the menu and the menu preview. Both services come from
 * the shared Retrofit, the repository interface resolves to its implementation, and the preview's
 * choice store is one instance for the whole app.
 */
package pl.garrofen.feature.menu.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.garrofen.feature.menu.network.service.MenuService
import pl.garrofen.feature.menu.repository.MenuRepository
import pl.garrofen.feature.menu.repository.MenuRepositoryImpl
import pl.garrofen.feature.menupreview.network.service.MenuPreviewService
import pl.garrofen.feature.menupreview.ui.MenuPreviewChooseStore
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object MenuModule {

    /**
     * Unscoped, so each injection gets a new service from Retrofit.create.
     */
    @Provides
    fun provideMenuService(retrofit: Retrofit): MenuService = retrofit.create(MenuService::class.java)

    /**
     * MenuRepositoryImpl must itself be injectable for this binding to resolve.
     */
    @Provides
    fun provideMenuRepository(repository: MenuRepositoryImpl): MenuRepository = repository

    @Provides
    fun provideMenuPreviewService(retrofit: Retrofit): MenuPreviewService = retrofit.create(MenuPreviewService::class.java)

    /** One choice of diet, variant and calories, shared by the menu preview, its pages and its choose-diet screen. */
    @Provides
    @Singleton
    fun provideMenuPreviewChooseStore(): MenuPreviewChooseStore = MenuPreviewChooseStore()
}
