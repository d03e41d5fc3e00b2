/*
 * Turns a main cover response into the flat list of display elements for a cover screen, with
 * carousel, story and ad placeholders placed among them. mapMainCover walks areas, then their
 * groups, then each group's contents. It emits a section title for each titled area and a mapped
 * element for each "asset" entry, and keeps only the first "html" entry, which it appends at the
 * very end. Counters shared across the walk decide where the extras go: countAssets picks the
 * block used to look up ad positions, video carousels and stories, while realCountAssets, reset
 * per area, places the video carousel and the robas. Unknown entries are added as placeholders and
 * filtered out before returning.
 */
package app.news.mapper

import es.braratra.capi.remote.dto.capi.MainCoverDTO
import es.braratra.capi.remote.dto.capi.ResourcePhotoDTO
import util.toPhotoModel
import app.model4.LiveMatchType
import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.sports.model.AuthorBo
import app.sports.model.CmsElementBO
import app.sports.model.CmsElementBO.CoverCarouselVideoBO
import app.sports.model.CmsElementBO.CoverNewBO.CoverAssetElementBO
import app.sports.model.CmsElementBO.CoverRobaBO
import app.sports.model.CmsElementBO.ElementListBO
import app.sports.model.CmsElementBO.EmptyBO
import app.sports.model.CmsElementBO.SectionTitleBO
import app.sports.model.CmsElementBO.UnknownBO
import app.sports.model.CmsParentBO
import app.sports.model.ContentTypes
import app.sports.model.CoverAdditionalProperties
import app.sports.model.CoverContentElement
import app.sports.model.CoverContentType
import app.sports.model.ExternalRelation
import app.sports.model.HeadLinesBo
import app.sports.model.MediaProperties
import app.sports.model.PhotoBO
import app.sports.model.PhotoInfoBO
import com.google.gson.internal.b_2

suspend fun mapMainCover(mainCover: MainCoverDTO, adsPositions: List<AdsPositions>?, carouselVideos: List<CarouselVideos>?, carouselStories: List<CarouselStories>?): CmsParentBO {
	val cmsElementArray = ArrayList<CmsElementBO>()

	// A cover without areas maps to an empty element list but keeps its timestamp and name.
	val cmsElementDTOArray = mainCover.areas ?: return CmsParentBO(emptyList(), mainCover.timestamp, mainCover.name)

	// True while the last mapped element was an asset; not reset between areas
	var hasAssets = false
	// Block number which, plus one, is used for every block lookup; it grows only at the start of
	// an area that follows an asset, so an area following one that ended in html or unknown
	// content keeps the same block.
	var countAssets = 0
	// Running roba index across the whole cover, passed to each CoverRobaBO.
	var countRobas = 0
	// At most one story placeholder is added per cover.
	var addedCarrouselStory = false

	var asset: CoverAssetElementBO
	// Only the first html entry found anywhere is kept, and it is appended after all areas.
	var html: ElementListBO? = null
	for (cmsElementDTO in cmsElementDTOArray) {
		val headerCoverDTO = cmsElementDTO.header
		val hasHeader = headerCoverDTO?.title.isNullOrEmpty().not()
		if (hasAssets) {
			countAssets++
		}
		val carouselVideo = carouselVideos?.firstOrNull { it.block == countAssets + 1 }
		// The title is added before the groups check, so a titled area without groups still yields
		// its title.
		if (hasHeader) {
			val sectionTitle = SectionTitleBO(headerCoverDTO?.title ?: "")
			cmsElementArray.add(sectionTitle)
		}
		val linkedHashSet = cmsElementDTO.groups ?: continue
		var ads: AdsPositions? = null
		var firstAsset = true
		// Per-area position counter covering assets, the inserted video carousel and the story
		// placeholder; robas are placed by it.
		var realCountAssets = 0
		// Robas added in this area, capped by maxAd.
		var areaRobas = 0
		for (articleContentElementDTO in linkedHashSet) {
			// Each group restarts from the block-0 ad position; an asset then switches ads to its
			// own block's entry for the rest of the group.
			ads = adsPositions?.firstOrNull { it.block == 0 }
			val cmsDetailElementDTOLinkedHashSet = articleContentElementDTO.contents ?: emptyList()

			for (cmsDetailElementDTO in cmsDetailElementDTOLinkedHashSet) {
				// The count only grows, so the video carousel is inserted at most once per area,
				// just before the element at which the count equals its position; position 0 puts
				// it before the area's first element.
				if (carouselVideo != null && realCountAssets == carouselVideo.position) {
					realCountAssets++
					cmsElementArray.add(CoverCarouselVideoBO(carouselVideo.url, carouselVideo.maxNumber))
				}

				val type = cmsDetailElementDTO.type
				// case asset
				if (type == "asset") {
					// Assets advance the position count; the next lookup falls back to the group's
					// current ads when no entry matches this block.
					realCountAssets++
					val assetAds = adsPositions?.firstOrNull { it.block == countAssets + 1 } ?: ads

					val authors = cmsDetailElementDTO.authors
					// The first author's editorial image URL, or empty.
					val imageCounter = authors?.firstOrNull()?.editorialAuthor?.image?.url?:""
					val additionalProperties = cmsDetailElementDTO.additionalProperties
					val propertiesType = additionalProperties?.type
					val highlighted = additionalProperties?.highlighted ?: ""
					// Matched case-insensitively by constant name; unmatched types fall back to the fifth constant
					val coverType = propertiesType?.let { typeName ->
						CoverContentType.values().firstOrNull { it.name.equals(typeName, true) }
					}?.let {
						// A highlighted value of "true" in any case overrides only a matched type;
						// an unmatched type keeps the fallback.
						if (highlighted.toBoolean()) CoverContentType.values()[6] else it
					} ?: CoverContentType.values()[4]
					val externalRelationsDTO = cmsDetailElementDTO.externalRelations
					// Content types are picked by their position in the enum
					val contentTypes = ContentTypes.values().map { it.ordinal }
					val typeId = when (coverType.ordinal) {
						0 -> contentTypes[0]
						1 -> {
							// Index 5 needs all of these: a non-empty relation list whose first
							// match type is not UNKNOWN, a true highlighted flag, and a first
							// relation name containing "futbol".
							if (!externalRelationsDTO.isNullOrEmpty()
								&& externalRelationsDTO.firstOrNull()?.matchType != LiveMatchType.UNKNOWN
								&& (additionalProperties?.highlighted ?: "").toBoolean()
								&& (externalRelationsDTO.firstOrNull()?.name ?: "").contains("futbol")
							) contentTypes[5] else contentTypes[1]
						}
						2 -> contentTypes[2]
						3 -> contentTypes[3]
						else -> {
							// Reached for ordinal 4 and above, which includes the fallback and the
							// highlighted override; highlighted items map by subtype through one
							// table, the rest through another.
							val subtype = cmsDetailElementDTO.subtype
							if (additionalProperties?.highlighted?.toBoolean() == true) {
								when (subtype) {
									"directo" -> contentTypes[8]
									"video" -> contentTypes[7]
									"album" -> contentTypes[9]
									else -> contentTypes[5]
								}
							} else when (subtype) {
								"video" -> contentTypes[1]
								"fotorrelato", "album" -> contentTypes[2]
								"directo" -> contentTypes[0]
								"opinion", "blog" -> contentTypes[3]
								else -> {
									// Same test as the ordinal 1 case, except the first match type
									// must also not be MATCH_NEW_MANUAL; failing it gives index 4.
									if (externalRelationsDTO?.firstOrNull()?.matchType != LiveMatchType.UNKNOWN
										&& externalRelationsDTO?.firstOrNull()?.matchType != LiveMatchType.MATCH_NEW_MANUAL
										&& !externalRelationsDTO.isNullOrEmpty()
										&& (additionalProperties?.highlighted ?: "").toBoolean()
										&& (externalRelationsDTO.first()?.name ?: "").contains("futbol")
									) contentTypes[5] else contentTypes[4]
								}
							}
						}
					}
					val premium = cmsDetailElementDTO.premium ?: false
					// Null when the element has no additional properties; the last flag is true
					// only for type "en_directo".
					val publicationDate = additionalProperties?.let {
						CoverAdditionalProperties(it.publicationDate ?: "", it.section ?: "", it.subsection ?: "", it.highlighted ?: "", it.type == "en_directo")
					}
					val uri = cmsDetailElementDTO.uri?.url ?: ""
					val readerMode = cmsDetailElementDTO.readerMode ?: false
					val author = if (authors != null) {
						authors.map { authorDTO ->
							val editorialAuthor = authorDTO.editorialAuthor
							// The author's own name wins unless it is null or empty, then the
							// editorial name, then an empty string.
							AuthorBo(
								id = editorialAuthor.id,
								name = authorDTO.name.takeUnless { it.isNullOrEmpty() } ?: editorialAuthor.name ?: "",
								uri = editorialAuthor.url
							)
						}
					} else {
						emptyList()
					}
					val headlines = cmsDetailElementDTO.headlines?.let {
						HeadLinesBo(subTitle = it.subtitle ?: "", title = it.title ?: "", kicker = it.kicker ?: "", titles = it.titles?.main ?: "")
					} ?: HeadLinesBo("", "", "", "")
					// Each element yields up to three entries, one for each photo, video or audio
					// present, all sharing its id; an element with no media adds nothing.
					val contentElements = cmsDetailElementDTO.elements?.let {
						cmsDetailContentElementDTOLinkedHashSet ->
						cmsDetailContentElementDTOLinkedHashSet.flatMap {
							cmsDetailContentElementDTO ->
							val id = cmsDetailContentElementDTO.id ?: ""
							listOfNotNull(
								cmsDetailContentElementDTO.photo?.let { CoverContentElement(id, it.toPhotoModel(), null, null) },
								cmsDetailContentElementDTO.video?.let { CoverContentElement(id, null, it.toVideo(), null) },
								cmsDetailContentElementDTO.audio?.let { CoverContentElement(id, null, null, b_2.H(it)) })
						}
					} ?: emptyList()

					val commentsAllowed = cmsDetailElementDTO.comments?.commentsAllowed ?: false
					val isCommentsEnabled = cmsDetailElementDTO.comments?.commentsEnabled ?: false
					val commentsId = cmsDetailElementDTO.comments?.commentsId ?: ""
					val formatId = cmsDetailElementDTO.comments?.formatId ?: ""
					val prohibitedWords = cmsDetailElementDTO.comments?.prohibitedWords ?: false
					// A null relation maps to an empty name, id and match value rather than being
					// dropped.
					val externalRelations = externalRelationsDTO?.let { articleContentElementExternalRelationDTO ->
						articleContentElementExternalRelationDTO.map { externalRelationDTO ->
							ExternalRelation(externalRelationDTO?.name ?: "", externalRelationDTO?.id ?: "",externalRelationDTO?.matchType?.getValue() ?: "")
						}
					} ?: emptyList()

					// type is passed twice, and firstAsset is true only for the area's first
					// asset.
					asset = CoverAssetElementBO(type, premium, firstAsset, publicationDate, uri, readerMode, author, headlines, type, contentElements, commentsAllowed, isCommentsEnabled, commentsId, formatId, prohibitedWords, typeId, imageCounter, externalRelations)
					cmsElementArray.add(asset)
					// From here on, this group's ad checks use the block-specific positions.
					ads = assetAds
					hasAssets = true
					firstAsset = false
				} else if (type == "html") {
					// Later html entries only reset hasAssets; they neither replace the kept one
					// nor advance the position count.
					if (html == null) {
						val url = cmsDetailElementDTO.resourceUrl?.url ?: ""
						val list = cmsDetailElementDTO.resourcePhotos?.let {
							it.map { htmlContentElementDTO: ResourcePhotoDTO ->
								PhotoBO(
									image = PhotoInfoBO(
										height = htmlContentElementDTO.image?.height ?: 0.0,
										width = htmlContentElementDTO.image?.width ?: 0.0,
										size = htmlContentElementDTO.image?.size ?: "", uri = htmlContentElementDTO.image?.uri ?: ""),
									properties = MediaProperties(
										channel = htmlContentElementDTO.additionalProperties?.channel ?: ""
									)
								)
							}
						} ?: emptyList()
						val elementsHtml = list
						html = ElementListBO(elementsHtml, url)
					}
					hasAssets = false
				} else {
					// The placeholder keeps the walk uniform; all UnknownBO entries are removed
					// before returning.
					cmsElementArray.add(UnknownBO)
					hasAssets = false
				}

				if (!addedCarrouselStory) {
					// Checked after the group's last element by equality; the story placeholder,
					// an EmptyBO, also takes a position, so later robas shift by one.
					val isLastContentElementDTO = cmsDetailElementDTOLinkedHashSet.lastOrNull()
					if (isLastContentElementDTO == cmsDetailElementDTO) {
						carouselStories?.firstOrNull { it.block == countAssets + 1 }?.run {
							cmsElementArray.add(EmptyBO())
							addedCarrouselStory = true
						}
						if (addedCarrouselStory) {
							realCountAssets++
						}
					}
				}

				// With no ads for this group, or once the area has reached maxAd, no roba follows
				// this element.
				if (ads == null || areaRobas >= ads.maxAd) {
					continue
				}
				// && binds tighter than ||, so a roba goes at firstAd and then every intervalAd
				// positions after it: with firstAd 2, intervalAd 3 and maxAd 3, robas follow
				// counts 2, 5 and 8.
				if (realCountAssets == ads.firstAd || (realCountAssets - ads.firstAd)%ads.intervalAd == 0 && realCountAssets > ads.firstAd) {
					cmsElementArray.add(CoverRobaBO(countRobas))
					countRobas++
					areaRobas++
				}
			}
		}
	}
	// The kept html list always comes last, after all areas.
	html?.let {
		cmsElementArray.add(it)
	}
	val filteredCmsElemments = cmsElementArray.filterNot { it == UnknownBO }
	return CmsParentBO(filteredCmsElemments, mainCover.timestamp, mainCover.name)
}
